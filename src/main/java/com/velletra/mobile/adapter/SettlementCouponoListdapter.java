/*
 * Lists the coupons of one coupon group as rows nested inside a group row of
 * SettlementCouponoGroupListdapter. setData keeps the group for click handling and shows the
 * group's coupons list by reference. Tapping any coupon row reports the whole group, not the
 * single coupon, to the CouponListener it shares with the outer list, so picking any coupon
 * selects its group.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.model.SettlementResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class SettlementCouponoListdapter extends RecyclerView.Adapter<SettlementCouponoListdapter.ItemViewHolder> {

    private SettlementResult.CouponGroup couponGroup;
    private ArrayList<SettlementResult.Coupon> mList = new ArrayList<>();
    Context mContext;
    SettlementCouponoGroupListdapter.CouponListener listener;

    public SettlementCouponoListdapter(Context context, SettlementCouponoGroupListdapter.CouponListener listener) {
        mContext = context;
        this.listener=listener;
    }

    /**
     * couponGroup is dereferenced at once and so must be non-null; its coupons list is used as-is
     * and not copied.
     */
    public void setData(SettlementResult.CouponGroup couponGroup) {
        this.couponGroup=couponGroup;
        mList=couponGroup.coupons;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder=new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_settlement_coupon_group_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if ( Utils.notNullWithListSize(mList)) {
            SettlementResult.Coupon item=mList.get(position);
            holder.name.setText(item.name);
            holder.price.setText(Utils.getPriceFormat(item.par_value_yuan));
            // The divider is hidden on the last row: with 3 coupons, positions 0 and 1 show it and
            // position 2 hides it.
            holder.line.setVisibility(position==mList.size()-1?View.GONE :View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always passes the group, unlike the outer row, which reports null once
                    // selected; so tapping inside a selected group reports the group again rather
                    // than clearing it.
                    listener.onSelect(couponGroup);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        if (Utils.notNullWithListSize(mList)) {
            return mList.size();
        }
        return 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView price,name;
        /**
         * Divider line below each coupon, toggled per position in onBindViewHolder.
         */
        View line;
        public ItemViewHolder(View view) {
            super(view);
            price = view.findViewById(R.id.price);
            name=view.findViewById(R.id.name);
            line=view.findViewById(R.id.line);
        }
    }
}
