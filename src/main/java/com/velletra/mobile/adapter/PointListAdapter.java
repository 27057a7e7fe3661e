/*
 * Shows point records, one row each with the change reason, the creation time as yyyy.MM.dd HH:mm
 * through DateHepler, and the signed amount. setData replaces the list and redraws every row.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.model.PointListResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.helper.DateHepler;

/**
 * Point records: reason, time and the amount, signed by change_type (1 = income, 2 = expense).
 */
public class PointListAdapter extends RecyclerView.Adapter<PointListAdapter.ItemViewHolder> {

    private ArrayList<PointListResult.PointBean> mList = new ArrayList<>();
    Context mContext;

    public PointListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<PointListResult.PointBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is given
        // only for layout parameters.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_point_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        PointListResult.PointBean item = mList.get(position);
        holder.reason.setText(item.change_reason);
        holder.time.setText(DateHepler.longToString(item.create_time, "yyyy.MM.dd HH:mm"));
        // Only change_type 2 gets a minus; any other value, including unexpected ones, shows a
        // plus. Example: amount 50 reads -50 with type 2 and +50 with type 1.
        holder.amount.setText((item.change_type == 2 ? "-" : "+") + item.amount);
    }

    @Override
    public int getItemCount() {
        // The count falls back to 0 instead of reading size() whenever the Utils check rejects
        // mList.
        return Utils.notNullWithListSize(mList) ? mList.size() : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView reason;
        TextView time;
        TextView amount;

        public ItemViewHolder(View view) {
            super(view);
            reason = view.findViewById(R.id.reason);
            time = view.findViewById(R.id.time);
            amount = view.findViewById(R.id.amount);
        }
    }
}
