/*
 * Loads one coupon by the id passed to start and shows its name, threshold, price, validity dates,
 * where it applies and its rules, or an empty view if loading fails. The action button claims a
 * type 1 coupon through CouponReceivePresenter once the user is logged in and the per-user limit
 * allows it. Users who are not logged in are sent to WXLoginActivity. The activity also listens on
 * the default EventBus for WxPayResponseEvent and closes when one arrives; it registers in
 * initData and unregisters in onDestroy.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.event.WxPayResponseEvent;
import com.velletra.mobile.model.CouponDetailResult;
import com.velletra.mobile.presenter.CouponDetailPresenter;
import com.velletra.mobile.presenter.CouponReceivePresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import welriro.rio.core.U;
import welriro.rio.helper.DateHepler;
import welriro.rio.helper.ToastHelper;

public class CouponDetailActivity extends BaseActivity{
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.content_layout)
    View content_layout;
    @BindView(R.id.rl_empty)
    View rl_empty;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sill)
    TextView sill;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.store_use)
    TextView store_use;
    @BindView(R.id.use_rule)
    TextView use_rule;
    @BindView(R.id.store_use_title)
    TextView store_use_title;
    @BindView(R.id.use_rule_title)
    TextView use_rule_title;
    @BindView(R.id.use_btn)
    TextView use_btn;
    /**
     * Set only by a passing detail response with a non-null result; while it stays null,
     * showDetailInfo shows the empty view and the button ignores the claim path.
     */
    CouponDetailResult.Coupon coupon;
    public static void start(Context context, int couponId) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("id",couponId);
        context.startActivity(intent);
    }

    public int getContentViewId() {
        return R.layout.activity_coupon_detail;
    }

    public void initData() {
        // Paired with the unregister in onDestroy; without it, onEventMainThread would never be
        // called.
        EventBus.getDefault().register(this);
        title.setVisibility(View.VISIBLE);
        title.setText("优惠券中心");
        // A missing extra falls back to id 0, which is still requested.
        int couponId = getIntent().getIntExtra("id",0);
        getDetail(couponId);
    }

    private void getDetail(int couponId){
        LoadingDataView.getInstance().showProgressDialog(this);
        // onSuccess and onFail both end in showDetailInfo, which hides the progress dialog, so the
        // dialog closes whatever the outcome.
        new CouponDetailPresenter(){
            @Override
            public void onSuccess(CouponDetailResult data) {
                super.onSuccess(data);
                // A failed or empty response leaves coupon as it was, null on first load, so the
                // empty state is shown.
                if (com.velletra.mobile.client.T.isSuccess(data)){
                    if (Utils.notNull(data.result)){
                        coupon=  data.result;
                    }
                }
                showDetailInfo();
            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                showDetailInfo();
            }
            @Override
            protected int id() {
                return couponId;
            }
        }.async();
    }

    private void showDetailInfo(){
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNull(coupon)){
            content_layout.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            name.setText(coupon.name);
            // The threshold line appears only when limit_order_amount is set and its U.toFloat
            // value is above zero; "0" hides it.
            if (Utils.notNull(coupon.limit_order_amount) && U.toFloat(coupon.limit_order_amount)  > 0){
                sill.setText("满" + Utils.getPriceFormat(coupon.limit_order_amount));
                sill.setVisibility(View.VISIBLE);
            }else {
                sill.setVisibility(View.GONE);
            }

            // Type 1 coupons show their par_value and other types show their sale_price.
            price.setText(Utils.getPriceFormat(coupon.type == 1 ? coupon.par_value : coupon.sale_price));
            // Both timestamps must be present, or the date line is blanked; the two dates are
            // formatted and joined with "-".
            if (Utils.notNull(coupon.start_time) && Utils.notNull(coupon.end_time)){
                time.setText(DateHepler.longToString(U.toLong(coupon.start_time),"yyyy.MM.dd") +  "-" + DateHepler.longToString(U.toLong(coupon.end_time),"yyyy.MM.dd" ));
            }else{
                time.setText("");
            }
            // Builds the "applies to" text from three parts in a fixed order: agents, stores,
            // products. Each part uses the explicit list when present, otherwise the matching
            // "all" label when its mode is 1, otherwise nothing. Parts are joined with ";": no
            // agents with agent mode 1, stores "A" and product mode 0 give the all-agents label,
            // then ";A".
            StringBuffer stringBuffer = new StringBuffer();
            if (Utils.notNull(coupon.limit_agents)){
                if (Utils.notNull(stringBuffer.toString())){
                    stringBuffer.append(";");
                }
                stringBuffer.append(coupon.limit_agents);
            }else if (coupon.limit_agent_mode == 1){
                if (Utils.notNull(stringBuffer.toString())){
                    stringBuffer.append(";");
                }
                stringBuffer.append("全部门店");
            }
            if (Utils.notNull(coupon.limit_stores)){
                if (Utils.notNull(stringBuffer.toString())){
                    stringBuffer.append(";");
                }
                stringBuffer.append(coupon.limit_stores);
            }else if (coupon.limit_store_mode == 1){
                if (Utils.notNull(stringBuffer.toString())){
                    stringBuffer.append(";");
                }
                stringBuffer.append("全部品牌");
            }
            if (Utils.notNull(coupon.limit_products)){
                if (Utils.notNull(stringBuffer.toString())){
                    stringBuffer.append(";");
                }
                stringBuffer.append(coupon.limit_products);
            }else if (coupon.limit_product_mode == 1){
                if (Utils.notNull(stringBuffer.toString())){
                    stringBuffer.append(";");
                }
                stringBuffer.append("全部商品");
            }
            // If none of the three parts added text, both the scope title and its text are hidden.
            if (Utils.notNull(stringBuffer.toString())){
                store_use.setText("适用于：" + stringBuffer.toString() );
                store_use_title.setVisibility(View.VISIBLE);
                store_use.setVisibility(View.VISIBLE);
            }else{
                store_use_title.setVisibility(View.GONE);
                store_use.setVisibility(View.GONE);
            }

            if (Utils.notNull(coupon.instructions)){
                use_rule.setText(coupon.instructions);
                use_rule_title.setVisibility(View.VISIBLE);
                use_rule.setVisibility(View.VISIBLE);
            }else{
                use_rule_title.setVisibility(View.GONE);
                use_rule.setVisibility(View.GONE);
            }

            // Only the label depends on the type; the button is shown whenever a coupon is loaded.
            if (coupon.type == 2){
                use_btn.setText("立即购买");
            }else{
                use_btn.setText("立即领取");
            }
            use_btn.setVisibility(View.VISIBLE);

        }else{
            content_layout.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
            use_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread for any WxPayResponseEvent posted while registered, showing a toast
     * and closing the screen.
     */
    public void onEventMainThread(WxPayResponseEvent event) {
        ToastHelper.show("购买成功");
        finish();
    }

    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(
            {R.id.goback_btn,R.id.use_btn}
    )
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback_btn:
                finish();
                break;
            case R.id.use_btn:
                if (com.velletra.mobile.client.T.isLogin()){//已经登陆
                    if (Utils.notNull(coupon)){
                        if (coupon.self_superimposed_limit > 0){//优惠券还可以领取
                            if (coupon.type == 1){//领取优惠券请求
                                LoadingDataView.getInstance().showProgressDialog(this);
                                // The claim request uses the loaded coupon's own id rather than
                                // the id from the intent.
                                new CouponReceivePresenter(){
                                    @Override
                                    public void onSuccess(TResult data) {
                                        super.onSuccess(data);
                                        if (com.velletra.mobile.client.T.isSuccess(data)){
                                            ToastHelper.show("领取成功");
                                            finish();
                                        }else{
                                            // A refusal shows the server's message when it has one
                                            // and a generic failure toast otherwise.
                                            if (Utils.notNull(data.message)){
                                                ToastHelper.show(data.message);
                                            }else{
                                                ToastHelper.show("领取失败");
                                            }
                                        }
                                        // The dialog is hidden after the toast on both the success
                                        // and refusal paths.
                                        LoadingDataView.getInstance().hideProgressDialog(CouponDetailActivity.this);
                                    }

                                    @Override
                                    public void onFail(Exception ex) {
                                        super.onFail(ex);
                                        ToastHelper.show("领取失败");
                                        LoadingDataView.getInstance().hideProgressDialog(CouponDetailActivity.this);
                                    }

                                    @Override
                                    protected int id() {
                                        return coupon.id;
                                    }
                                }.async();
                            }
                        }else{
                            // The limit is spent: type 1 gets the "all claimed" toast and other
                            // types the purchase-limit toast.
                            if (coupon.type == 1){
                                ToastHelper.show("已领完");
                            }else{
                                ToastHelper.show("已达到购买上限");
                            }
                        }
                    }

                }else{//没有登陆，去登陆
                    WXLoginActivity.start(this);
                };

                break;
        }
    }
}
