/*
 * Shows TennisModelatt items as lv_playeratt rows, one row for each item of the list passed in,
 * with each row holding the model's getdate and gettypee text. Among the adapters shown, it is the
 * only one whose row ids equal positions.
 */
package com.iss.school.bloomschool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TennisAdapteratt extends BaseAdapter {

    private Context context;
    private ArrayList<TennisModelatt> tennisModelArrayList;

    public TennisAdapteratt(final Context context, final ArrayList<TennisModelatt> tennisModelList) {
        this.context = context;
        this.tennisModelArrayList = tennisModelList;
    }

    /**
     * All rows share one layout and getView sets every field it shows, so ListView may recycle any
     * row into any position. ListView reads this count when the adapter is set.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(final int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return tennisModelArrayList.size();
    }

    @Override
    public Object getItem(final int position) {
        return tennisModelArrayList.get(position);
    }

    /**
     * Filled when a row is inflated and stored as the row's tag, so recycled rows skip
     * findViewById.
     */
    private class ViewHolder {
        protected TextView date;
        protected TextView holiday;
        protected TextView typee;

    }

    /**
     * date and typee are set on every call, so a recycled row shows only the current model's
     * values. The inflated view is returned as it is because the root is null.
     */
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflator.inflate(R.layout.lv_playeratt, null, true);
            viewHolder.date = rowView.findViewById(R.id.date);
            viewHolder.typee = rowView.findViewById(R.id.typee);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.date.setText(tennisModelArrayList.get(position).getdate());
        viewHolder.typee.setText(tennisModelArrayList.get(position).gettypee());
        return rowView;
    }

    /**
     * Returns the position as the id, so the fourth row has id 3, and ids follow the list order.
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }
}
