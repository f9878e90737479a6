package com.iss.school.bloomschool;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Syllabus rows from lv_syllabus: txtsubject shows getSubject.
 */
public class TennisAdaptersyallabus extends ArrayAdapter<TennisModelsyllabus> {

    public TennisAdaptersyallabus(final Context context, final ArrayList<TennisModelsyllabus> tennisModelList) {
        super(context, R.layout.lv_syllabus, R.id.txtsubject, tennisModelList);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View rowView = super.getView(position, convertView, parent);
        ((TextView) rowView.findViewById(R.id.txtsubject)).setText(getItem(position).getSubject());
        return rowView;
    }
}
