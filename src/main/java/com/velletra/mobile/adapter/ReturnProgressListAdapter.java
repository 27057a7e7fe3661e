/*
 * Shows the progress steps of an after-sale application, each row with a description and the
 * operation time formatted by DateHepler as yyyy-MM-dd HH:mm:ss. It reuses the item_logistics_list
 * layout, and setData replaces the list and redraws.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.model.OrderReturnListResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.helper.DateHepler;

/**
 * Progress steps of an after-sale application: what happened and when.
 */
public class ReturnProgressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private ArrayList<OrderReturnListResult.ProgressItems> mList = new ArrayList<>();

    public ReturnProgressListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<OrderReturnListResult.ProgressItems> list) {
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
        OrderReturnListResult.ProgressItems item = mList.get(position);
        // The remark is appended after a full-width colon only when it passes the Utils check;
        // e.g. desc Refunded with remark Bank card reads Refunded：Bank card, while without a
        // remark it reads just Refunded.
        itemViewHolder.content.setText(Utils.notNull(item.remark) ? item.desc + "：" + item.remark : item.desc);
        itemViewHolder.time.setText(DateHepler.longToString(item.oper_time, "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public int getItemCount() {
        // The count falls back to 0 instead of reading size() whenever the Utils check rejects
        // mList.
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
