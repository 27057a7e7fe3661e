/*
 * Shows one row per product spec with its items laid out in a TagFlowLayout, drawing selected
 * items red and the others gray. Selection lives on the ProductSpecItem.isSelect flags of the
 * shared model, not in the adapter. A tap rewrites the flags for that spec, redraws all rows, then
 * posts CheckProductSkuStateEvent on the default EventBus so a subscriber can read the new flags.
 * setData replaces the spec list and redraws.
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
import com.velletra.mobile.event.CheckProductSkuStateEvent;
import com.velletra.mobile.model.ProductDetailResult;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.flowlayout.FlowLayout;
import com.velletra.mobile.view.flowlayout.TagAdapter;
import com.velletra.mobile.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * One row per spec (colour, size...) with its items. Tapping an item makes it the only selected
 * one of its spec and posts CheckProductSkuStateEvent, so ProductSkuDialog picks the matching SKU.
 */
public class ProductSkuDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ProductDetailResult.ProductSpec> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public ProductSkuDialogAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(ArrayList<ProductDetailResult.ProductSpec> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecHolder(mInflater.inflate(R.layout.item_product_sku_spec, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpecHolder specHolder = (SpecHolder) holder;
        final ProductDetailResult.ProductSpec spec = mList.get(position);
        specHolder.spec_name.setText(spec.name);
        // A new TagAdapter is built on each bind so the tags are drawn from the current isSelect
        // flags; the notifyDataSetChanged after a tap relies on this to refresh colours.
        TagAdapter<ProductDetailResult.ProductSpecItem> itemAdapter = new TagAdapter<ProductDetailResult.ProductSpecItem>() {
            @Override
            public View getView(FlowLayout parent, int position, ProductDetailResult.ProductSpecItem item) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_product_sku_spec_item, parent, false);
                tv.setText(item.item_name);
                tv.setBackgroundResource(item.isSelect ? R.drawable.circle_red : R.drawable.circle_black_gray);
                tv.setTextColor(ContextCompat.getColor(mContext, item.isSelect ? R.color.red_F85B92 : R.color.gray));
                return tv;
            }
        };
        itemAdapter.resetData(spec.spec_items);
        specHolder.spec_items.setAdapter(itemAdapter);
        specHolder.spec_items.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int index, FlowLayout parent) {
                // Exactly one item of this spec ends up selected, and tapping the item that is
                // already selected keeps it selected rather than clearing it. Example: three items
                // with index 1 tapped become false, true, false. Flags of the other specs are left
                // as they were.
                for (int i = 0; i < spec.spec_items.size(); i++) {
                    spec.spec_items.get(i).isSelect = i == index;
                }
                // Flags are set and all rows rebuilt before the event is posted, so whatever
                // handles it sees the final selection.
                notifyDataSetChanged();
                EventBus.getDefault().post(new CheckProductSkuStateEvent());
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(mList) ? mList.size() : 0;
    }

    static class SpecHolder extends RecyclerView.ViewHolder {
        TextView spec_name;
        TagFlowLayout spec_items;

        SpecHolder(View itemView) {
            super(itemView);
            spec_name = (TextView) itemView.findViewById(R.id.spec_name);
            spec_items = (TagFlowLayout) itemView.findViewById(R.id.spec_items);
        }
    }
}
