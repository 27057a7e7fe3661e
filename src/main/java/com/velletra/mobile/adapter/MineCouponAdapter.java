/*
 * Shows the user's coupons and styles every row by one status that the host supplies through
 * CouponListener.getStatus, not by a field of each coupon. Status 1 shows a use button, plus a
 * verification button when the coupon allows counter verification, with coloured text; status 2
 * shows a used mark and any other value an overdue mark, both in grey. Tapping the use button
 * hands the coupon back through onSelect, and tapping the row opens the coupon detail screen with
 * the coupon id and the same status. setData keeps the caller's list itself rather than copying
 * it.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.MineCouponDetailActivity;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.MineCouponListResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.core.U;
import welriro.rio.helper.DateHepler;

public class MineCouponAdapter extends RecyclerView.Adapter<MineCouponAdapter.ItemViewHolder> {


    private ArrayList<MineCouponListResult.Coupon> mList = new ArrayList<>();
    Context mContext;
    /**
     * Must be non-null, because each bind and each row tap call getStatus on it.
     */
    CouponListener listener;
    int padding;


    public MineCouponAdapter(Context context, CouponListener listener) {
        this.mContext = context;
        this.listener = listener;
        padding = context.getResources().getDimensionPixelOffset(R.dimen.round_3);
    }

    /**
     * Stores the reference as given, so a null list is accepted and gives zero rows through
     * getItemCount; later changes the caller makes to the list show at the next redraw.
     */
    public void setData(ArrayList<MineCouponListResult.Coupon> list) {
        mList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_coupon_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Guards against a null or empty list, although getItemCount already reports zero rows in
        // that case.
        if (Utils.notNullWithListSize(mList)) {
            MineCouponListResult.Coupon item = mList.get(position);
            holder.name.setText(item.name);
            holder.price.setText(Utils.getPriceFormat(item.par_value));
            // Hides every status control and the price layout and shows the image before the
            // status branch reveals what applies, so every recycled row starts from the same
            // state.
            holder.user_btn.setVisibility(View.GONE);
            holder.used_btn.setVisibility(View.GONE);
            holder.overdue_btn.setVisibility(View.GONE);
            holder.verification_btn.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.price_layout.setVisibility(View.GONE);
            // Only the first coupon picture is shown; a coupon with no pictures gets the local
            // empty-coupon drawable, which also replaces any image left from an earlier bind.
            if (Utils.notNullWithListSize(item.coupon_pics)) {
                T.setImage(holder.image, item.coupon_pics.get(0));
            } else {
                holder.image.setImageResource(R.drawable.icon_coupon_empty);
            }
            // getStatus is called again for each bind and each tap, so the host should return the
            // same value for as long as this list is shown.
            if (listener.getStatus() == 1) {
                holder.user_btn.setVisibility(View.VISIBLE);
                if (item.counter_verification == 1) {
                    holder.verification_btn.setVisibility(View.VISIBLE);
                }
                holder.price.setTextColor(ContextCompat.getColor(mContext, R.color.red_F85B92));
                holder.sill.setTextColor(ContextCompat.getColor(mContext, R.color.red_F85B92));
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.time.setTextColor(ContextCompat.getColor(mContext, R.color.gray_979797));
            } else if (listener.getStatus() == 2) {
                holder.used_btn.setVisibility(View.VISIBLE);
                holder.price.setTextColor(ContextCompat.getColor(mContext, R.color.gray_BABABA));
                holder.sill.setTextColor(ContextCompat.getColor(mContext, R.color.gray_BABABA));
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.gray_BABABA));
                holder.time.setTextColor(ContextCompat.getColor(mContext, R.color.gray_BABABA));
            } else {
                holder.overdue_btn.setVisibility(View.VISIBLE);
                holder.price.setTextColor(ContextCompat.getColor(mContext, R.color.gray_BABABA));
                holder.sill.setTextColor(ContextCompat.getColor(mContext, R.color.gray_BABABA));
                holder.name.setTextColor(ContextCompat.getColor(mContext, R.color.gray_BABABA));
                holder.time.setTextColor(ContextCompat.getColor(mContext, R.color.gray_BABABA));

            }
            // The validity range appears only when both times are present: each is passed through
            // U.toLong, formatted as "yyyy.MM.dd", and the two are joined with "-". Otherwise the
            // text is cleared, so a recycled row shows no stale range.
            if (Utils.notNull(item.start_time) && Utils.notNull(item.end_time))
                holder.time.setText(DateHepler.longToString(U.toLong(item.start_time), "yyyy.MM.dd") + "-" + DateHepler.longToString(U.toLong(item.end_time), "yyyy.MM.dd"));
            else
                holder.time.setText("");

            // A coupon without instructions gets empty text instead of the previous row's
            // instructions.
            if (Utils.notNull(item.instructions))
                holder.des.setText(item.instructions);
            else
                holder.des.setText("");


            //点击事件

            holder.user_btn.setOnClickListener(new View.OnClickListener() {
                // Hands the bound coupon back to the host; the adapter itself changes neither the
                // list nor the status.
                @Override
                public void onClick(View view) {
                    listener.onSelect(item);
                }
            });

            // The status passed on is the host's current one, the same list-wide value the row was
            // styled with.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /*
                     item.id：优惠券的id
                    status:当前状态（1=未使用，2=已使用，其他=已过期）
                    */
                    MineCouponDetailActivity.start(mContext, item.id, listener.getStatus());
                }
            });
        }


    }

    /**
     * Looks each view up by id once per holder, so later binds do not search the layout again; an
     * id missing from item_mine_coupon_list would leave its field null.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView price;
        TextView sill;
        TextView name;
        TextView des;
        TextView time;
        TextView use_range;
        View icon_more_range;
        View user_btn;
        View verification_btn;
        View used_btn;
        View overdue_btn;
        TextView more_range;
        ImageView image;
        View price_layout;

        public ItemViewHolder(View view) {
            super(view);
            price = view.findViewById(R.id.price);
            sill = view.findViewById(R.id.sill);
            name = view.findViewById(R.id.name);
            des = view.findViewById(R.id.des);
            time = view.findViewById(R.id.time);
            use_range = view.findViewById(R.id.use_range);
            icon_more_range = view.findViewById(R.id.icon_more_range);
            user_btn = view.findViewById(R.id.user_btn);
            verification_btn = view.findViewById(R.id.verification_btn);
            used_btn = view.findViewById(R.id.used_btn);
            overdue_btn = view.findViewById(R.id.overdue_btn);
            more_range = view.findViewById(R.id.more_range);
            image = view.findViewById(R.id.image);
            price_layout = view.findViewById(R.id.price_layout);
        }
    }

    /**
     * Returns 0 for a null or empty list, which is how setData(null) ends up as an empty list.
     */
    @Override
    public int getItemCount() {
        if (Utils.notNullWithListSize(mList)) {
            return mList.size();
        }
        return 0;
    }

    /**
     * getStatus supplies one status for the whole list: 1 for unused coupons, 2 for used ones, and
     * any other value for expired ones.
     */
    public interface CouponListener {
        void onSelect(MineCouponListResult.Coupon coupon);

        int getStatus();
    }
}
