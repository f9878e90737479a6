/*
 * Binds TennisModelhomework items to layout_onlineclass rows in a ListView, one row for each item
 * of the list passed in, which is stored as given. getView fills five text views from each model
 * on every call. It caches those views in a ViewHolder kept as the row's tag.
 */
package com.iss.school.bloomschool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TennisAdapterOnlineClass  extends BaseAdapter {

    private Context context;
    /**
     * Read on every getCount, getItem and getView call, so the list passed in must not be null.
     */
    private ArrayList<TennisModelhomework> tennisModelArrayList;

    public TennisAdapterOnlineClass(final Context context, final ArrayList<TennisModelhomework> tennisModelList) {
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

    private class ViewHolder {
        protected TextView NO;
        protected TextView SUBJECT;
        protected TextView AMOUNT;
        protected TextView STATUS;
        protected TextView TIME;
    }

    /**
     * Views are looked up only when a row is first inflated; a recycled convertView brings back
     * its holder through getTag. Every call resets all five texts, so no old values remain in a
     * reused row.
     */
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflator.inflate(R.layout.layout_onlineclass, null, true);
            holder.NO = rowView.findViewById(R.id.textView1);
            holder.SUBJECT = rowView.findViewById(R.id.textView2);
            holder.AMOUNT = rowView.findViewById(R.id.textView3);
            holder.STATUS = rowView.findViewById(R.id.txttatus);
            holder.TIME = rowView.findViewById(R.id.txttime);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // NO shows getsms and AMOUNT shows getexamination.
        holder.NO.setText(tennisModelArrayList.get(position).getsms());
        holder.SUBJECT.setText(tennisModelArrayList.get(position).getSubject()); //SUBJECT NAME
        holder.AMOUNT.setText(tennisModelArrayList.get(position).getexamination());
        holder.STATUS.setText(tennisModelArrayList.get(position).getstatus());  //STATUS
        holder.TIME.setText(tennisModelArrayList.get(position).getTIME()); //TIME
        return rowView;
    }

    /**
     * All rows report id 0, so click listeners have to rely on the position.
     */
    @Override
    public long getItemId(final int position) {
        return 0;
    }
}
