/*
 * Shows each trace as a station text and a time text in item_logistics_list rows. setData keeps
 * the caller's list object rather than copying it. getItemCount returns zero whenever
 * notNullWithListSize rejects that list.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.model.LogisticsResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * Logistics traces of an order: where and when, in the order the server sends them.
 */
public class LogisticsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Only used until the first setData, which replaces it with the caller's list.
     */
    private ArrayList<LogisticsResult.Traces> mList = new ArrayList<>();

    public LogisticsListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<LogisticsResult.Traces> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_logistics_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        LogisticsResult.Traces item = mList.get(position);
        // accept_station and accept_time are shown as received, with no formatting.
        itemViewHolder.content.setText(item.accept_station);
        itemViewHolder.time.setText(item.accept_time);
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(mList) ? mList.size() : 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView time;

        public ItemViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            time = itemView.findViewById(R.id.time);
        }
    }
}
