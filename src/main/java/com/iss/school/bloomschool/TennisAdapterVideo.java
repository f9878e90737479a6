/*
 * Binds TennisModelhomework items to ListView rows, one row for each item of the list handed to
 * the constructor, which the adapter keeps by reference. getView inflates a row only when nothing
 * can be recycled. It caches the row's views in a ViewHolder stored as the row's tag.
 */
package com.iss.school.bloomschool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows use layout_econtent. NO shows getsms, SUBJECT shows getSubject and AMOUNT shows
 * getexamination.
 */
public class TennisAdapterVideo  extends BaseAdapter {



    private Context context;
    /**
     * Read on every getCount, getItem and getView call, so the list must not be null.
     */
    private ArrayList<TennisModelhomework> tennisModelArrayList;

    public TennisAdapterVideo(final Context context, final ArrayList<TennisModelhomework> tennisModelList) {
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
     * Filled once for each inflated row and reached later through the row's tag.
     */
    private class ViewHolder {
        protected TextView NO;
        protected TextView SUBJECT;
        protected TextView AMOUNT;
        protected TextView DATE;



    }

    /**
     * position runs from 0 to getCount() - 1. Each call rewrites all three bound texts, so a
     * recycled row shows only the current model.
     */
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflator.inflate(R.layout.layout_econtent, null, true);
            holder.NO = rowView.findViewById(R.id.textView1);
            holder.SUBJECT = rowView.findViewById(R.id.textView2);
            holder.AMOUNT = rowView.findViewById(R.id.textView3);


            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.NO.setText(tennisModelArrayList.get(position).getsms());
        holder.SUBJECT.setText(tennisModelArrayList.get(position).getSubject());
        holder.AMOUNT.setText(tennisModelArrayList.get(position).getexamination());
        return rowView;
    }

    /**
     * Every row reports id 0, so click listeners have to use the position.
     */
    @Override
    public long getItemId(final int position) {
        return 0;
    }
}
