/*
 * Lists stores with name, distance and a joined address, and passes the tapped store to the
 * SelectStoreListlistener supplied at construction. setData hands in the list that
 * onBindViewHolder and getItemCount read.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.model.StoreResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.core.U;

/**
 * 门店列表：名称、距离、地址，点击交给 SelectStoreListlistener。
 */
public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ItemViewHolder> {

    Context mContext;
    SelectStoreListlistener listener;
    private ArrayList<StoreResult.Store> mList = new ArrayList<>();

    public StoreListAdapter(Context context, SelectStoreListlistener listener) {
        mContext = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, so notifyDataSetChanged shows its later changes.
     */
    public void setData(ArrayList<StoreResult.Store> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final StoreResult.Store item = mList.get(position);
        holder.name.setText(item.name);
        // U.distanceTokm formats the distance only when Utils.notNull accepts the value. Otherwise
        // the text is set to empty, which also clears text left over from a recycled row.
        holder.distance.setText(Utils.notNull(item.distance) ? U.distanceTokm(item.distance) : "");
        // The three parts are concatenated with no separator. For example, city "X", section "Y"
        // and address "Z" show as "XYZ".
        holder.address.setText(item.city + item.section + item.address);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store is captured from this bind, so a tap always reports the entry
                // currently shown in the row.
                listener.onSelect(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when mList fails the check, such as after setData(null), so binding never
        // reads an absent list.
        return Utils.notNullWithListSize(mList) ? mList.size() : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView distance;
        TextView address;

        public ItemViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            distance = (TextView) view.findViewById(R.id.distance);
            address = (TextView) view.findViewById(R.id.address);
        }
    }

    public interface SelectStoreListlistener {
        void onSelect(StoreResult.Store store);
    }
}
