package com.iss.school.bloomschool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Syllabus rows from lv_syllabus: txtsubject shows getSubject.
 */
public class TennisAdaptersyallabus extends BaseAdapter {

    private Context context;
    private ArrayList<TennisModelsyllabus> tennisModelArrayList;

    public TennisAdaptersyallabus(final Context context, final ArrayList<TennisModelsyllabus> tennisModelList) {
        this.context = context;
        this.tennisModelArrayList = tennisModelList;
    }

    @Override
    public int getCount() {
        return tennisModelArrayList.size();
    }

    @Override
    public Object getItem(final int position) {
        return tennisModelArrayList.get(position);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View rowView = convertView;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflator.inflate(R.layout.lv_syllabus, parent, false);
        }
        TextView subject = rowView.findViewById(R.id.txtsubject);
        subject.setText(tennisModelArrayList.get(position).getSubject());
        return rowView;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }
}
