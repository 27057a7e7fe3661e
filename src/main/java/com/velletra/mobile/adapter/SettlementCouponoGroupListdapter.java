/*
 * Shows the coupon groups offered at checkout as a radio list with two kinds of row. A group with
 * more than one coupon gets view type 0 and an inner vertical list run by
 * SettlementCouponoListdapter. Any other group gets type 1 and shows its first coupon's name and
 * price directly. The radio icon on each row follows group.selected == 1, and taps go to the
 * shared CouponListener. This adapter never writes selected itself, so the icons change only when
 * setData brings new data.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.model.SettlementResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class SettlementCouponoGroupListdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SettlementResult.CouponGroup> mList = new ArrayList<>();
    Context mContext;
    CouponListener listener;

    public SettlementCouponoGroupListdapter(Context context, CouponListener listener) {
        mContext = context;
        this.listener=listener;
    }

    /**
     * Stored by reference and redrawn in full.
     */
    public void setData(ArrayList<SettlementResult.CouponGroup> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a group row holding a nested coupon list; anything else is a single-coupon
        // row.
        if (viewType == 0) {
            return new ItemGroupViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_settlement_coupon_group, parent, false));
        }
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_settlement_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (Utils.notNullWithListSize(mList)) {

            final SettlementResult.CouponGroup group = mList.get(position);
            if (holder instanceof  ItemGroupViewHolder) {
                ItemGroupViewHolder itemGroupViewHolder = (ItemGroupViewHolder) holder;
                // A new layout manager and inner adapter are built on every bind, so a recycled
                // group row always shows the coupons of the group now bound to it.
                LinearLayoutManager productListlinearLayoutManager = new LinearLayoutManager(mContext);
                productListlinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                itemGroupViewHolder.coupon_list.setHasFixedSize(true);
                itemGroupViewHolder.coupon_list.setLayoutManager(productListlinearLayoutManager);
                SettlementCouponoListdapter couponoListdapter=new SettlementCouponoListdapter(mContext,listener);
                couponoListdapter.setData(group);
                itemGroupViewHolder.coupon_list.setAdapter(couponoListdapter);
                productListlinearLayoutManager.setSmoothScrollbarEnabled(true);
                productListlinearLayoutManager.setAutoMeasureEnabled(true);
                itemGroupViewHolder.coupon_list.setHasFixedSize(true);
                // Nested scrolling is turned off so the inner list lays out all its coupons inside
                // the outer scroll instead of scrolling on its own.
                itemGroupViewHolder.coupon_list.setNestedScrollingEnabled(false);

                if(group.selected==1){
                    itemGroupViewHolder.select.setImageResource(R.drawable.icon_radio_selected);
                }else{
                    itemGroupViewHolder.select.setImageResource(R.drawable.icon_radio_unselected);
                }
            }else{
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Single rows show only the group's first coupon.
                SettlementResult.Coupon item=group.coupons.get(0);
                itemViewHolder.name.setText(item.name);
                itemViewHolder.price.setText(Utils.getPriceFormat(item.par_value_yuan));
                if(group.selected==1){
                    itemViewHolder.select.setImageResource(R.drawable.icon_radio_selected);
                }else{
                    itemViewHolder.select.setImageResource(R.drawable.icon_radio_unselected);
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping toggles the choice: an unselected group (selected 0) is reported,
                    // and a selected one reports null to clear it.
                    if(group.selected ==0){
                        listener.onSelect(group);
                    }else{
                        listener.onSelect(null);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (Utils.notNullWithListSize(mList)) {
            final SettlementResult.CouponGroup group = mList.get(position);
            // Example: a group with 3 coupons gets type 0 and one with 1 coupon gets type 1.
            if(Utils.notNull(group) && Utils.notNull(group.coupons) && group.coupons.size() > 1){
                return 0;
            }
            return 1;
        }
        // With an empty list, falls back to RecyclerView's default view type.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (Utils.notNullWithListSize(mList)) {
            return mList.size();
        }
        return 0;
    }
    /**
     * Group row: a nested coupon list plus one radio icon for the whole group.
     */
    class ItemGroupViewHolder extends RecyclerView.ViewHolder {
        RecyclerView coupon_list;
        ImageView select;
        public ItemGroupViewHolder(View view) {
            super(view);
            coupon_list = view.findViewById(R.id.coupon_list);
            select=view.findViewById(R.id.select);
        }
    }


    /**
     * Single-coupon row: name, formatted price and radio icon.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView price,name;
        ImageView select;
        public ItemViewHolder(View view) {
            super(view);
            price = view.findViewById(R.id.price);
            name=view.findViewById(R.id.name);
            select=view.findViewById(R.id.select);
        }
    }

    public interface CouponListener {
        /**
         * Receives the chosen group, or null when the current choice is cleared.
         */
        void onSelect(SettlementResult.CouponGroup couponGroup);
    }
}
