/*
 * Feeds a ListView with one lv_player row per TennisModel, taken from the list the constructor
 * receives and keeps by reference. Each row shows two labelled texts, and a ViewHolder stored in
 * the row's tag lets recycled rows skip the view lookups.
 */
package com.iss.school.bloomschool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TennisAdapter  extends BaseAdapter {

    private Context context;
    private ArrayList<TennisModel> tennisModelArrayList;

    public TennisAdapter(final Context context, final ArrayList<TennisModel> tennisModelList) {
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

    /**
     * Every position returns type 0, which must stay below the count of 1 that getViewTypeCount
     * reports.
     */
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

    private class ViewHolder {
        protected TextView tvname;
        protected TextView tvcountry;
        protected TextView tvcity;

    }

    /**
     * A new row is inflated only when ListView has none to recycle. With a null root, the attach
     * flag has no effect and the inflated view is returned as it is.
     */
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflator.inflate(R.layout.lv_player, null, true);
            viewHolder.tvname = rowView.findViewById(R.id.name);
            viewHolder.tvcountry = rowView.findViewById(R.id.country);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both texts are set on every call, so a recycled row never keeps an earlier model's
        // values. The "Admission No: " label is paired with getCountry.
        viewHolder.tvname.setText("Name: " + tennisModelArrayList.get(position).getName());
        viewHolder.tvcountry.setText("Admission No: " + tennisModelArrayList.get(position).getCountry());
        return rowView;
    }

    /**
     * Every row reports id 0, so item click listeners receive id 0 and have to use the position
     * instead.
     */
    @Override
    public long getItemId(final int position) {
        return 0;
    }
}
