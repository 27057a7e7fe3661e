/*
 * Shows product tags as a grid and leaves both the current selection and tap handling to a
 * ProductTagSelectListener, which keeps the selected child. Each bind asks the listener for that
 * child and colours the row red when it is the very same object. setData copies the tags into the
 * adapter's own list and redraws.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.model.ProductTagResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 商品标签网格（展开全部标签时）。选中的标签由 listener 给出，点击交给 listener.select。
 */
public class ShoppingProductTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<ProductTagResult.Child> mList = new ArrayList<>();
    /**
     * Must not be null, since every bind calls getSelectChild on it.
     */
    ProductTagSelectListener productTagSelectListener;

    public ShoppingProductTagAdapter(Context context, ProductTagSelectListener productTagSelectListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.productTagSelectListener = productTagSelectListener;
    }

    public void setData(ArrayList<ProductTagResult.Child> list) {
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_label, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final ProductTagResult.Child item = mList.get(position);
        itemViewHolder.keyword_tv.setText(item.name);
        // 选中状态：同一个对象
        boolean selected = productTagSelectListener.getSelectChild() == item;
        itemViewHolder.keyword_tv.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.red_F85B92 : R.color.black));
        // The adapter does not redraw on tap, so the highlight moves only when a notify call or
        // setData follows.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productTagSelectListener.select(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // size() is read directly because mList is never replaced, only cleared and refilled.
        return mList.size();
    }

    public interface ProductTagSelectListener {
        void select(ProductTagResult.Child child, int position);

        ProductTagResult.Child getSelectChild();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView keyword_tv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            keyword_tv = itemView.findViewById(R.id.keyword_tv);
        }
    }
}
