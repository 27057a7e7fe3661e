/*
 * Shows one coupon's details. It fetches the coupon by id, renders its name, threshold, value,
 * validity dates, usage scope and instructions, and toggles the QR code, verification badge and
 * use or return buttons from the coupon's fields. getDetail loads the coupon and ends in
 * showDetailInfo on both success and failure, which renders either the coupon or the empty view.
 * When the coupon has a counter-verification QR code and its status is not 2, a countdown timer
 * calls updateDetail every 3 seconds to refresh only the QR area, and onDestroy cancels it. The
 * return button posts a refund and, on success, reloads the whole detail.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.model.MineCouponDetailResult;
import com.velletra.mobile.presenter.CouponRefundPresenter;
import com.velletra.mobile.presenter.MineCouponDetailPresenter;
import com.velletra.mobile.utils.Base64Utils;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;

import welriro.rio.core.U;
import welriro.rio.helper.DateHepler;
import welriro.rio.helper.ToastHelper;

public class MineCouponDetailActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sill)
    TextView sill;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.store_use_title)
    TextView store_use_title;
    @BindView(R.id.store_use)
    TextView store_use;
    @BindView(R.id.use_rule_title)
    TextView use_rule_title;
    @BindView(R.id.use_rule)
    TextView use_rule;
    @BindView(R.id.bottom_layout)
    View bottom_layout;
    @BindView(R.id.use_btn)
    TextView use_btn;
    @BindView(R.id.return_btn)
    TextView return_btn;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.status_btn)
    ImageView status_btn;
    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.rl_empty)
    View rl_empty;

    @BindView(R.id.content_layout)
    View content_layout;



    /**
     * Coupon id from the launching intent. Every timer tick reuses it for its poll.
     */
    int id;
    int status;

    /**
     * Last successfully loaded coupon, null until the first success. Only a successful response
     * replaces it, so a failed reload re-renders the previous coupon.
     */
    MineCouponDetailResult.Coupon coupon;

    @Override
    public int getContentViewId() {
        return R.layout.activity_coupon_detail;
    }


    /**
     * Passes id and status as int extras. initData reads both back with a default of 0 when they
     * are absent.
     */
    public static void start(Context mContext,int id,int status){
        Intent intent = new Intent(mContext,MineCouponDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("status",status);
        mContext.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("优惠券详情");

        id=getIntent().getIntExtra("id",0);
        status=getIntent().getIntExtra("status",0);

        getDetail(id);
    }

    private void getDetail(int id) {
        // This dialog is hidden in showDetailInfo, which both the success and the failure callback
        // call, so it closes on either outcome.
        LoadingDataView.getInstance().showProgressDialog(this);
        new MineCouponDetailPresenter(){
            @Override
            public void onSuccess(MineCouponDetailResult response) {
                super.onSuccess(response);
                // A response that fails the success check, or has no result, leaves coupon
                // unchanged but still triggers a render. That render shows the empty view if
                // nothing was loaded before.
                if(com.velletra.mobile.client.T.isSuccess(response)){
                    if(Utils.notNull(response.result)){
                        coupon = response.result;
                    }
                }
                showDetailInfo();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                showDetailInfo();
            }

            @Override
            protected int id() {
                return id;
            }
        }.async();
    }

    private void showDetailInfo() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if(Utils.notNull(coupon)){
            content_layout.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);

            name.setText(coupon.name);
            // The threshold line appears only for a positive amount. For example, "100" shows the
            // threshold text with the formatted price, while "0" or a missing value hides the
            // line.
            if(Utils.notNull(coupon.limit_order_amount)&&U.toFloat(coupon.limit_order_amount)>0){
                sill.setText("满"+Utils.getPriceFormat(coupon.limit_order_amount));
                sill.setVisibility(View.VISIBLE);
            }else{
                sill.setVisibility(View.GONE);
            }
            price.setText(Utils.getPriceFormat(coupon.par_value));
            if(Utils.notNull(coupon.start_time)&&Utils.notNull(coupon.end_time)){
                // Both timestamps go through U.toLong and are formatted as yyyy.MM.dd, joined by a
                // dash. If either is missing, the line is cleared rather than half-filled.
                time.setText(DateHepler.longToString(U.toLong(coupon.start_time),"yyyy.MM.dd")+"-"+DateHepler.longToString(U.toLong(coupon.end_time),"yyyy.MM.dd"));
            }else{
                time.setText("");
            }

            // Builds the scope text from three sections driven by limit_agent, limit_store and
            // limit_product. A section adds its fixed all-items text when its flag is 1; otherwise
            // it adds its detail names joined by the enumeration comma. Either way it ends with a
            // full-width semicolon, and a section with neither adds nothing. For example,
            // limit_agent 0 with details named A and B adds A、B；.
            StringBuffer useRange = new StringBuffer();
            if(coupon.limit_agent==1){
                useRange.append("全部门店；");
            }else if(Utils.notNullWithListSize(coupon.limit_agent_details)){
                StringBuffer temp = new StringBuffer();
                for(MineCouponDetailResult.ItemDetail item:coupon.limit_agent_details){
                    // The separator is added only once temp already holds text, so the first name
                    // gets no leading separator.
                    if(Utils.notNull(temp.toString())){
                        temp.append("、");
                    }
                    temp.append(item.name);
                }
                useRange.append(temp.toString());
                useRange.append("；");
            }

            if(coupon.limit_store==1){
                useRange.append("全部品牌；");
            }else if(Utils.notNullWithListSize(coupon.limit_store_details)){
                StringBuffer temp = new StringBuffer();
                for(MineCouponDetailResult.ItemDetail item:coupon.limit_store_details){
                    if(Utils.notNull(temp.toString())){
                        temp.append("、");
                    }
                    temp.append(item.name);
                }
                useRange.append(temp.toString());
                useRange.append("；");
            }

            if(coupon.limit_product==1){
                useRange.append("全部商品；");
            }else if(Utils.notNullWithListSize(coupon.limit_product_details)){
                StringBuffer temp = new StringBuffer();
                for(MineCouponDetailResult.ItemDetail item:coupon.limit_product_details){
                    if(Utils.notNull(temp.toString())){
                        temp.append("、");
                    }
                    temp.append(item.name);
                }
                useRange.append(temp.toString());
                useRange.append("；");
            }


            // The title and the text share one visibility, so a scope title never shows without
            // its body.
            if(Utils.notNull(useRange)){
                store_use.setText("适用于："+useRange);
                store_use_title.setVisibility(View.VISIBLE);
                store_use.setVisibility(View.VISIBLE);
            }else{
                store_use_title.setVisibility(View.GONE);
                store_use.setVisibility(View.GONE);
            }

            if(Utils.notNull(coupon.instructions)){
                use_rule.setText(coupon.instructions);
                use_rule_title.setVisibility(View.VISIBLE);
                use_rule.setVisibility(View.VISIBLE);
            }else{
                use_rule_title.setVisibility(View.GONE);
                use_rule.setVisibility(View.GONE);
            }

            // These three views are hidden first and re-shown below only when the coupon
            // qualifies. showDetailInfo runs again after a refund, so a QR code from an earlier
            // render must not linger.
            qrcode.setVisibility(View.GONE);
            status_btn.setVisibility(View.GONE);
            bottom_layout.setVisibility(View.GONE);

            if(coupon.counter_verification==1&&Utils.notNull(coupon.qr_code)){
                //柜台核销时，展示二维码
                qrcode.setImageBitmap(Base64Utils.stringToBitmap(coupon.qr_code));
                qrcode.setVisibility(View.VISIBLE);
                bottom_layout.setVisibility(View.VISIBLE);

                // Status 2 gets the verification badge and no polling. Any other status starts the
                // timer, so later status changes reach the QR area without user action.
                if(coupon.status==2){
                    status_btn.setImageResource(R.drawable.icon_mine_coupon_verifationed);
                    status_btn.setVisibility(View.VISIBLE);
                }else{
                    startPickCountDownTimer();
                }

            }

            // Both buttons are reset before the status check for the same re-render reason. Only
            // status 1 shows them: type 2 gets the return and use buttons, and every other type
            // gets only the use button.
            return_btn.setVisibility(View.GONE);
            use_btn.setVisibility(View.GONE);
            use_btn.setText("立即使用");

            if(coupon.status==1){
                if(coupon.type==2){
                    return_btn.setVisibility(View.VISIBLE);
                    use_btn.setVisibility(View.VISIBLE);

                }else{
                    use_btn.setVisibility(View.VISIBLE);
                }
            }

        }else{
            content_layout.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
            use_btn.setVisibility(View.GONE);
        }
    }

    private CountDownTimer pickCountDownTimer;
    /**
     * The null check makes this a one-time start. Later renders, such as the reload after a
     * refund, reuse the running timer instead of stacking a second one.
     */
    private void startPickCountDownTimer() {
        if (pickCountDownTimer == null) {
            // poll the coupon every 3 seconds for up to 24 hours
            pickCountDownTimer = new CountDownTimer(86400000L, 3000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick starts a new request without waiting for the previous one.
                    // 86400000 ms in 3000 ms steps gives about 28800 polls. onFinish does nothing,
                    // so polling then simply stops.
                    updateDetail(id);
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
    }


    /**
     * Lighter refresh used only by the timer. It shows no progress dialog and redraws only the QR
     * code, badge and bottom area, leaving the text fields and buttons alone. Failures are
     * ignored, and the next tick simply tries again.
     */
    private void updateDetail(int id) {
        new MineCouponDetailPresenter(){
            @Override
            public void onSuccess(MineCouponDetailResult response) {
                super.onSuccess(response);
                if(com.velletra.mobile.client.T.isSuccess(response)){
                    if(Utils.notNull(response.result)){
                        coupon = response.result;

                        qrcode.setVisibility(View.GONE);
                        status_btn.setVisibility(View.GONE);
                        bottom_layout.setVisibility(View.GONE);

                        if(coupon.counter_verification==1&&Utils.notNull(coupon.qr_code)){
                            //柜台核销时，展示二维码
                            qrcode.setImageBitmap(Base64Utils.stringToBitmap(coupon.qr_code));
                            qrcode.setVisibility(View.VISIBLE);
                            bottom_layout.setVisibility(View.VISIBLE);

                            // Unlike showDetailInfo, a non-2 status here does not touch the timer,
                            // so polling continues. The badge appears once a poll returns status
                            // 2.
                            if(coupon.status==2){
                                status_btn.setImageResource(R.drawable.icon_mine_coupon_verifationed);
                                status_btn.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            protected int id() {
                return id;
            }
        }.async();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from sending requests and touching views after the screen
        // is gone. The timer is null if it was never started.
        if (Utils.notNull(pickCountDownTimer)) {
            pickCountDownTimer.cancel();
        }
    }

    @OnClick({R.id.goback_btn,R.id.return_btn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.goback_btn:
                finish();
                break;
            case R.id.return_btn:
                // Both callbacks hide this dialog before any toast or reload.
                LoadingDataView.getInstance().showProgressDialog(this);
                new CouponRefundPresenter(){
                    @Override
                    public String user_coupon_id() {
                        return String.valueOf(coupon.id);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        LoadingDataView.getInstance().hideProgressDialog(MineCouponDetailActivity.this);
                        ToastHelper.show("退款失败");
                    }

                    @Override
                    public void onSuccess(TResult response) {
                        super.onSuccess(response);
                        LoadingDataView.getInstance().hideProgressDialog(MineCouponDetailActivity.this);
                        if (com.velletra.mobile.client.T.isSuccess(response)) {
                            // A successful refund reloads the full detail through getDetail. That
                            // reopens the progress dialog and re-renders the buttons from the new
                            // status.
                            getDetail(coupon.id);
                        }else if(Utils.notNull(response.message)){
                            ToastHelper.show(response.message);
                        }else{
                            ToastHelper.show("退款失败");
                        }
                    }
                }.async();
                break;
            default:
                break;
        }
    }
}
