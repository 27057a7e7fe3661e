/*
 * Lists liked stores with logo, name and floor. When a row's delete_btn is clicked, the row's
 * entry goes to the OnStoreLikeListener given at construction. setData swaps in the caller's list
 * by reference, and onBindViewHolder and getItemCount read it. Whatever the listener does to the
 * data shows only after the adapter is notified again, for example by setData.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.StoreLikeResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * Liked stores. delete_btn hands the item to the listener, which removes the like.
 */
public class StoreLikeListAdapter extends RecyclerView.Adapter<StoreLikeListAdapter.ItemViewHolder> {

    private ArrayList<StoreLikeResult.StoreLike> mList = new ArrayList<>();
    Context mContext;
    OnStoreLikeListener listener;

    public StoreLikeListAdapter(Context context, OnStoreLikeListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    public void setData(ArrayList<StoreLikeResult.StoreLike> list) {
        // Stores the caller's list itself, not a copy. A null list is accepted, since getItemCount
        // reports 0 for it.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_like, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final StoreLikeResult.StoreLike item = mList.get(position);
        holder.name.setText(item.name);
        holder.floor.setText(item.floor);
        T.setImage(holder.logo, item.logo);
        holder.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is the entry captured when this row was last bound. Rebinding the holder
                // replaces this listener, so a recycled row never reports an old entry.
                listener.onCancel(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null or rejected list stored by setData. For example, setData(null)
        // gives 0 rows, so onBindViewHolder never reads the list.
        return Utils.notNullWithListSize(mList) ? mList.size() : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;
        TextView floor;
        View delete_btn;

        public ItemViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.logo);
            name = view.findViewById(R.id.name);
            floor = view.findViewById(R.id.floor);
            delete_btn = view.findViewById(R.id.delete_btn);
        }
    }

    public interface OnStoreLikeListener {
        void onCancel(StoreLikeResult.StoreLike item);
    }
}
