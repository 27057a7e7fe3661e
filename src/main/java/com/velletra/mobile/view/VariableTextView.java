/*
 * A quantity stepper with minus and plus image buttons around a number label, bounded by min and
 * max. setSlection clamps the bounds and the value, then colours each button gray at its limit and
 * red otherwise. Clicks change num and report it through the minus or plus callback, or show a
 * limit toast. The child views come from the inflated layout, so anything that touches them needs
 * onFinishInflate to have run first.
 */
package com.velletra.mobile.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velletra.mobile.R;

import welriro.rio.utils.ToastUtils;

public class VariableTextView extends LinearLayout implements View.OnClickListener {
    /**
     * 最小的加入购物车的数值
     */
    private int min = 1;

    /**
     * 最大值
     */
    private int max = Integer.MAX_VALUE;

    /**
     * 当前值
     */
    private int num = 1;


    /**
     * 减值
     */
    private ImageView minus;

    /**
     * 加值
     */
    private ImageView plus;

    /**
     * 显示当前数量
     */
    private TextView nums;

    private View mViewGroup;

    /**
     * 小于最小值的提示
     */
    private String sale_min_tip;

    /**
     * 大于最大值的时候的提示
     */
    private String sale_max_tip;


    private OnNumChangeMinus mOnNumChangeMinus;
    private OnNumChangePlus mOnNumChangePlus;
    public void setSale_min_tip(String sale_min_tip) {
        this.sale_min_tip = sale_min_tip;
    }

    public void setSale_max_tip(String sale_max_tip) {
        this.sale_max_tip = sale_max_tip;
    }

    public VariableTextView(Context context) {
        super(context);
    }

    public VariableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These ids must exist among the inflated children; otherwise later calls on these fields
        // fail with a NullPointerException.
        minus = (ImageView) findViewById(R.id.cart_btn_minus);
        nums = (TextView) findViewById(R.id.cart_text_nums);
        plus = (ImageView) findViewById(R.id.cart_btn_plus);

        minus.setOnClickListener(this);
        plus.setOnClickListener(this);

        // Applies the defaults 1, Integer.MAX_VALUE and 1, which paints minus gray and plus red.
        setSlection(min, max, num);
    }

    /**
     * 设置所有
     */
    public void setSlection(int mMin, int mMax, int mNum) {

        // Bounds below 1 become 1, and num is clamped into them: setSlection(0, 5, 9) gives min 1,
        // max 5 and num 5, with plus gray and minus red.
        this.min = mMin < 1 ? 1 : mMin;
        this.max = mMax < 1 ? 1 : mMax;

        this.num = mNum;
        if (mNum < min) {
            this.num = min;
        }

        if (mNum > max) {
            this.num = max;
        }

        // Only this method updates the label and the icons.
        nums.setText(num + "");

        if (num == min) {
            minus.setBackgroundResource(R.drawable.icon_sku_close_minus_gray);

        } else if (num > min) {
            minus.setBackgroundResource(R.drawable.icon_sku_close_minus_red);
        }

        if (num == max) {
            plus.setBackgroundResource(R.drawable.icon_sku_close_add_gray);
        } else if (num < max) {
            plus.setBackgroundResource(R.drawable.icon_sku_close_add_red);
        }
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.cart_btn_minus:

                // num changes only when a listener is registered, and the callback receives the
                // new value; the label keeps its old text until setSlection runs again.
                if (num > min) {
                    if (mOnNumChangeMinus!=null) {
                        num--;
                        mOnNumChangeMinus.Minus(num);
                    }
                } else {
                    // A custom reduce text takes precedence; otherwise a message built from the
                    // current min is stored in sale_min_tip and shown.
                    if (!TextUtils.isEmpty(toastStrReduce)){
                        ToastUtils.showToast(toastStrReduce);
                    } else {
                        sale_min_tip = "最少添加"+min+"件";
                        ToastUtils.showToast(sale_min_tip);
                    }
                }

                break;
            case R.id.cart_btn_plus:

                if (num < max) {

                    if (mOnNumChangePlus!=null){
                        num++;
                        mOnNumChangePlus.Plus(num);
                    }
                } else {
                    // Likewise, a custom add text takes precedence over the message built from
                    // max.
                    if (!TextUtils.isEmpty(toastStrAdd)){
                        ToastUtils.showToast(toastStrAdd);
                    } else {
                        ToastUtils.showToast("最多添加" + max + "件");
                    }
                }
                break;
        }

    }

    public int getNum() {
        return num;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }


    public interface OnNumChangeMinus {

        void Minus(int mNum);
    }

    public interface OnNumChangePlus {

        void Plus(int mNum);
    }

    public void setOnNumChangeMinus(OnNumChangeMinus mOnNumChangeMinus) {
        this.mOnNumChangeMinus = mOnNumChangeMinus;

    }

    public void setOnNumChangePlus(OnNumChangePlus mOnNumChangePlus) {
        this.mOnNumChangePlus = mOnNumChangePlus;
    }
    private String toastStrAdd;
    private String toastStrReduce;

    public String getToastStrAdd() {
        return toastStrAdd;
    }

    public void setToastStrAdd(String toastStrAdd) {
        this.toastStrAdd = toastStrAdd;
    }

    public String getToastStrReduce() {
        return toastStrReduce;
    }

    public void setToastStrReduce(String toastStrReduce) {
        this.toastStrReduce = toastStrReduce;
    }
    /**
     * Grays both buttons and the label and disables clicks, while the range and num are kept.
     */
    public void closeBtn() {
        plus.setBackgroundResource(R.drawable.icon_sku_close_add_gray);
        minus.setBackgroundResource(R.drawable.icon_sku_close_minus_gray);
        plus.setEnabled(false);
        minus.setEnabled(false);
        nums.setTextColor(ContextCompat.getColor(getContext(),R.color.gray_BABABA));
    }

    public void recoveryBtn() {
        plus.setEnabled(true);
        minus.setEnabled(true);
        nums.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
        // Running setSlection again with the stored values restores the red or gray icons that
        // closeBtn overwrote.
        setSlection(min,max,num);
    }
}
