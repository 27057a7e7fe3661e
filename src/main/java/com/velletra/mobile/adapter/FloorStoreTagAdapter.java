/*
 * Each row shows a category name followed by its store names, added as plain TextViews to the
 * row's store_list container, and tapping a name opens that store. setData copies the categories
 * into the adapter's own list and redraws all rows.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.StoreActivity;
import com.velletra.mobile.model.FloorStoreResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 选中楼层的店铺，按品类分组：品类名下列出店名，点击店名进入店铺。
 */
public class FloorStoreTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<FloorStoreResult.StoreClassifyBean> mList = new ArrayList<>();

    public FloorStoreTagAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(ArrayList<FloorStoreResult.StoreClassifyBean> list) {
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_floor_store, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        FloorStoreResult.StoreClassifyBean item = mList.get(position);
        itemViewHolder.tv_classify.setText(item.cate_name);
        // A recycled row still holds the TextViews from its previous category, so they are removed
        // first; without this, names would pile up from row to row.
        itemViewHolder.store_list.removeAllViews();
        // A category whose store list fails notNullWithListSize shows only its name.
        if (Utils.notNullWithListSize(item.store_items)) {
            // store is final, so each listener opens its own store. For example, a category with
            // three stores gets three TextViews, each starting StoreActivity with its own
            // store_id.
            for (final FloorStoreResult.StoreBean store : item.store_items) {
                // These TextViews are created in code with default styling, not inflated from a
                // layout.
                TextView tv = new TextView(mContext);
                tv.setText(store.store_name);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StoreActivity.start(mContext, store.store_id, null);
                    }
                });
                itemViewHolder.store_list.addView(tv);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_classify;
        LinearLayout store_list;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_classify = itemView.findViewById(R.id.tv_classify);
            store_list = itemView.findViewById(R.id.store_list);
        }
    }
}
