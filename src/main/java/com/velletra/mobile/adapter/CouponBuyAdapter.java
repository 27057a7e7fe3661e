/*
 * Lists the user's coupons in a RecyclerView, showing each coupon's name, value, spending
 * threshold, validity dates and instructions. The caller supplies a CouponListener. It receives
 * the coupon when the use button is tapped, and it supplies the status passed to the detail screen
 * when a row is tapped. All four action buttons are hidden on every bind. Fields with no data are
 * blanked so recycled rows show nothing stale.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.MineCouponDetailActivity;
import com.velletra.mobile.model.MineCouponListResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.core.U;
import welriro.rio.helper.DateHepler;

public class CouponBuyAdapter extends RecyclerView.Adapter<CouponBuyAdapter.ItemViewHolder> {

    Context mContext;
    /**
     * Pixel size of R.dimen.round_3, read once in the constructor.
     */
    int padding;

    private ArrayList<MineCouponListResult.Coupon> mList = new ArrayList<>();
    CouponListener listener;

    public CouponBuyAdapter(Context context, CouponListener listener) {
        mContext = context;
        this.listener = listener;
        padding = context.getResources().getDimensionPixelOffset(R.dimen.round_3);
    }

    public void setData(ArrayList<MineCouponListResult.Coupon> list) {
        // Keeps the caller's list by reference. getItemCount reports 0 for a list that
        // Utils.notNullWithListSize rejects.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_mine_coupon_list, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Skips binding when the list is rejected, the same check getItemCount uses.
        if (Utils.notNullWithListSize(mList)) {
            final MineCouponListResult.Coupon item = mList.get(position);
            holder.name.setText(item.name);
            holder.price.setText(Utils.getPriceFormat(item.par_value));
            holder.user_btn.setVisibility(View.GONE);
            holder.used_btn.setVisibility(View.GONE);
            holder.overdue_btn.setVisibility(View.GONE);
            holder.verification_btn.setVisibility(View.GONE);
            // The threshold line appears only when the amount is present and parses above zero.
            // "50" shows as "满" plus the formatted price, while "0" hides the line.
            if (Utils.notNull(item.limit_order_amount) && U.toFloat(item.limit_order_amount) > 0) {
                holder.sill.setText("满" + Utils.getPriceFormat(item.limit_order_amount));
                holder.sill.setVisibility(View.VISIBLE);
            } else {
                holder.sill.setVisibility(View.GONE);
            }
            if (Utils.notNull(item.start_time) && Utils.notNull(item.end_time)) {
                // Both timestamps are needed. Each is converted with U.toLong, formatted as
                // yyyy.MM.dd, and the two are joined by a hyphen. A missing one clears the text so
                // a recycled row does not keep old dates.
                holder.time.setText(DateHepler.longToString(U.toLong(item.start_time), "yyyy.MM.dd") + "-" + DateHepler.longToString(U.toLong(item.end_time), "yyyy.MM.dd"));
            } else {
                holder.time.setText("");
            }

            if (Utils.notNull(item.instructions)) {
                holder.des.setText(item.instructions);
            } else {
                holder.des.setText("");
            }

            holder.user_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelect(item);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is read from the listener at tap time, not at bind time.
                    MineCouponDetailActivity.start(mContext, item.id, listener.getStatus());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (Utils.notNullWithListSize(mList)) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Views are found
     * by id in the constructor rather than by annotation binding.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView price;
        TextView sill;
        TextView name;
        TextView des;
        TextView time;
        TextView use_range;
        View icon_more_range;
        TextView more_range;
        View user_btn;
        View verification_btn;
        View used_btn;
        View overdue_btn;


        public ItemViewHolder(View view) {
            super(view);
            price = (TextView) view.findViewById(R.id.price);
            sill = (TextView) view.findViewById(R.id.sill);
            name = (TextView) view.findViewById(R.id.name);
            des = (TextView) view.findViewById(R.id.des);
            time = (TextView) view.findViewById(R.id.time);
            use_range = (TextView) view.findViewById(R.id.use_range);
            icon_more_range = (View) view.findViewById(R.id.icon_more_range);
            user_btn = (View) view.findViewById(R.id.user_btn);
            verification_btn = view.findViewById(R.id.verification_btn);
            used_btn = view.findViewById(R.id.used_btn);
            overdue_btn = view.findViewById(R.id.overdue_btn);
            more_range = (TextView) view.findViewById(R.id.more_range);

        }
    }

    /**
     * Implemented by the hosting screen. getStatus is read when a row is tapped to open the detail
     * screen, and onSelect receives the coupon whose use button was tapped.
     */
    public interface CouponListener {
        int getStatus();

        void onSelect(MineCouponListResult.Coupon coupon);
    }
}
