/*
 * Lists flash-sale products in a two-column grid, each card showing a live countdown. The whole
 * adapter shares a single CountDownTimer that ticks every second for up to 24 hours. Each tick
 * subtracts 1000 ms from every product whose countdown is still zero or above and refreshes that
 * card. setData restarts the timer only when the current time falls inside at least one product's
 * start_time to end_time window. The host stops it with pausePunctualTimer, or releases it for
 * good with destroy.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.ProductDetailActivity;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.SeckillProductListResult;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ProductSkuDialog;

import java.util.ArrayList;

import welriro.rio.core.BaseApplication;
import welriro.rio.core.U;
import welriro.rio.helper.DateHepler;

public class SeckillProductGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SeckillProductListResult.SeckillProduct> mList = new ArrayList<>();

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The single timer that drives every card's countdown; it is null after destroy.
     */
    private CountDownTimer countDownTimer;
    private LinearLayout.LayoutParams layoutParams;
    int round_3;

    private String countdown_text;

    public SeckillProductGridAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        round_3=context.getResources().getDimensionPixelOffset(R.dimen.round_3);
        // Format string with one %s slot, filled by initCountDownTimeHolder with the formatted
        // remaining time.
        countdown_text = "剩余时间：%s";
        int parentPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.app_content_padding);
        // Removes three paddings from the screen width and halves the rest. Example: a 1080 px
        // screen with 30 px padding gives (1080 - 90) / 2 = 495 px per cell.
        int width = (int) Math.ceil((BaseApplication.getScreenWidth() - parentPadding * 3) / 2);
        // A square width-by-width params object, reused for every card's image layout.
        layoutParams = new LinearLayout.LayoutParams(width, width);
        initTimer();
    }

    public void setData(ArrayList<SeckillProductListResult.SeckillProduct> list) {
        // Copies into the adapter's own list instead of keeping the caller's, so the countdown
        // changes made on each tick stay on these product objects.
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }
        // The timer is (re)started before redraw so the countdown starts ticking as soon as the
        // new cards appear.
        startTimer();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_seckill_product_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final SeckillProductListResult.SeckillProduct item = mList.get(position);

        itemViewHolder.item_product_name.setText(item.product_name);
        // Only the first picture is shown; with no pictures the image is left untouched.
        if (Utils.notNullWithListSize(item.pic)) {
            T.setImage(itemViewHolder.item_product_image, item.pic.get(0));
        }

        // The original price is shown struck through beside the current price.
        itemViewHolder.item_sale_price.setText("¥" + item.original_price);//原价
        Utils.setTextViewStrike(itemViewHolder.item_sale_price);

        itemViewHolder.item_product_image_layout.setLayoutParams(layoutParams);


        initCountDownTimeHolder(itemViewHolder.seckill_time, item);
        // A positive countdown shows the flash-sale price; zero or below falls back to the normal
        // sales price.
        if (item.countdown > 0) {
            itemViewHolder.item_product_price.setText("¥" + item.seckill_price);
        } else {
            itemViewHolder.item_product_price.setText("¥" + item.sales_price);
        }

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailActivity.start(mContext, U.toInt(item.product_id));
            }
        });


        itemViewHolder.add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductSkuDialog.show(mContext, 0, U.toInt(item.product_id), null);
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (Utils.notNullWithListSize(mList)) {
            count = mList.size();
        }
        return count;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_product_image)
        ImageView item_product_image;
        @BindView(R.id.item_product_name)
        TextView item_product_name;
        @BindView(R.id.item_product_price)
        TextView item_product_price;
        @BindView(R.id.item_sale_price)
        TextView item_sale_price;
        @BindView(R.id.seckill_time)
        TextView seckill_time;
        @BindView(R.id.add_cart)
        View add_cart;
        @BindView(R.id.item_product_image_layout)
        RelativeLayout item_product_image_layout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void initTimer() {
        // The timer runs 24 * 60 * 60 * 1000 = 86,400,000 ms with a 1000 ms interval, about 86,400
        // ticks, then onFinish does nothing.
        countDownTimer = new CountDownTimer(24 * 60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                notifyItemCountDownTimer();
            }

            @Override
            public void onFinish() {

            }
        };
    }

    private void initCountDownTimeHolder(TextView textView, SeckillProductListResult.SeckillProduct bean) {
        String countdown;
        if (Utils.notNull(bean) && bean.countdown > 0) {
            // Countdowns above one day (86,400,000 ms) use a pattern with a day field; for example
            // 3,600,000 ms uses the hours-minutes-seconds pattern.
            if (bean.countdown > 24 * 60 * 60 * 1000) {
                countdown = String.format(countdown_text, DateHepler.longToString2(bean.countdown, "dd天 HH时mm分ss秒"));
            } else {
                countdown = String.format(countdown_text, DateHepler.longToString2(bean.countdown, "HH时mm分ss秒"));
            }
            textView.setText(countdown);
            textView.setVisibility(View.VISIBLE);
        } else {
            // Cards with no positive countdown hide the countdown text completely.
            textView.setVisibility(View.GONE);
        }
    }

    private void startTimer() {
        // cancel comes first so a repeated setData restarts the one timer from its full duration
        // instead of leaving an earlier run going.
        if (isNeedCountDwon() && Utils.notNull(countDownTimer)) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    public boolean isNeedCountDwon() {
        boolean isStartTimer = false;
        if (Utils.notNullWithListSize(mList)) {
            long currentTime = System.currentTimeMillis();
            for (int i = 0; i < mList.size(); i++) {
                SeckillProductListResult.SeckillProduct bean = mList.get(i);
                // Both bounds are inclusive and compared with System.currentTimeMillis, so
                // start_time and end_time are read as epoch milliseconds.
                if (currentTime >= bean.start_time && currentTime <= bean.end_time) {
                    isStartTimer = true;
                }
            }
        }
        return isStartTimer;
    }

    /**
     * Stops the ticks but keeps the timer, so a later setData can start it again.
     */
    public void pausePunctualTimer() {
        if (Utils.notNull(countDownTimer)) {
            countDownTimer.cancel();
        }
    }

    /**
     * After this the timer field is null, so startTimer and pausePunctualTimer skip it and the
     * countdown cannot be restarted.
     */
    public void destroy() {
        if (Utils.notNull(countDownTimer)) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void notifyItemCountDownTimer() {
        if (Utils.notNullWithListSize(mList)) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                SeckillProductListResult.SeckillProduct bean = mList.get(i);
                // A countdown of 500 becomes -500 on the next tick and is skipped after that; once
                // it is no longer above 0, the rebind hides the countdown text and shows the sales
                // price.
                if (bean.countdown >= 0) {
                    bean.countdown -= 1000;
                    notifyItemChanged(i);
                }
            }
        }
    }
}
