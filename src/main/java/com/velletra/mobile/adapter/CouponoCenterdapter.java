/*
 * Lists coupons for the coupon center, with an image, face value, name and one action button per
 * row. The listener's getType picks the mode. Type 1 shows a pick button whose look depends on
 * can_pick, and any other type shows the sale price and a buy button. Tapping the button hands the
 * coupon to the listener's onSelect, and tapping the row opens the coupon detail by id.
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
import com.velletra.mobile.activity.CouponDetailActivity;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.CouponCenterResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class CouponoCenterdapter extends RecyclerView.Adapter<CouponoCenterdapter.ItemViewHolder> {

    Context mContext;
    int padding;

    private ArrayList<CouponCenterResult.Coupon> mList = new ArrayList<>();
    CouponListener listener;

    public CouponoCenterdapter(Context context, CouponListener listener) {
        mContext = context;
        this.listener = listener;
        // Pixel size of R.dimen.round_3, read once when the adapter is built.
        padding = context.getResources().getDimensionPixelOffset(R.dimen.round_3);
    }

    public void setData(ArrayList<CouponCenterResult.Coupon> list) {
        // Stores the caller's list by reference and redraws every row.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_coupon_center_list, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (Utils.notNullWithListSize(mList)) {
            final CouponCenterResult.Coupon item = mList.get(position);
            holder.name.setText(item.name);
            holder.price.setText(Utils.getPriceFormat(item.par_value));
            // Uses only the first picture. A list rejected by Utils.notNullWithListSize shows the
            // icon_coupon_empty placeholder instead.
            if (Utils.notNullWithListSize(item.coupon_pics)) {
                T.setImage(holder.image, item.coupon_pics.get(0));
            } else {
                holder.image.setImageResource(R.drawable.icon_coupon_empty);
            }
            // getType is asked on every bind, so a change in the listener's type takes effect on
            // rows as they are rebound.
            if (listener.getType() == 1) {

                // A can_pick of 1 shows the red "立即领取" button. Any other value, including 0, shows
                // the second red background with "敬请期待". The sale price stays hidden in this mode.
                if (item.can_pick == 1) {
                    holder.get_btn.setBackgroundResource(R.drawable.circle_red_bg);
                    holder.get_btn.setText("立即领取");
                } else {
                    holder.get_btn.setBackgroundResource(R.drawable.circle_red2_bg);
                    holder.get_btn.setText("敬请期待");
                }
                holder.sale_price.setVisibility(View.GONE);
            } else {
                holder.sale_price.setText(Utils.getPriceFormat(item.sale_price));
                holder.sale_price.setVisibility(View.VISIBLE);
                holder.get_btn.setBackgroundResource(R.drawable.circle_red_bg);
                holder.get_btn.setText("立即购买");
            }
            holder.get_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same listener call is used in both modes. The host decides what picking
                    // or buying means.
                    listener.onSelect(item);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CouponDetailActivity.start(mContext, item.id);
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

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView price;
        TextView sale_price;
        TextView name;
        TextView get_btn;
        ImageView image;

        public ItemViewHolder(View view) {
            super(view);
            price = (TextView) view.findViewById(R.id.price);
            sale_price = (TextView) view.findViewById(R.id.sale_price);
            name = (TextView) view.findViewById(R.id.name);
            get_btn = (TextView) view.findViewById(R.id.get_btn);
            image = (ImageView) view.findViewById(R.id.image);
        }
    }

    /**
     * getType selects pick or buy mode on each bind, and onSelect receives the coupon whose button
     * was tapped.
     */
    public interface CouponListener {
        int getType();

        void onSelect(CouponCenterResult.Coupon coupon);
    }
}
