/*
 * Shows one order's details and the actions allowed for it. On every resume it fetches the order
 * by id and level, then showOrderInfo fills the address, status, times, pickup QR code, logistics
 * and store list, and sets button visibility from the order status. A second request fetches an
 * after-sales summary, and its callback shows either an apply-refund/after-sales button or a
 * view-after-sales button. The latest order is kept in orderDetail, which the click handlers read.
 * Two CountDownTimers run: one shows the remaining payment time, and one polls the order every 3
 * seconds for store-pickup orders to refresh the QR code. Cancelling, confirming receipt and
 * payment events received through EventBus all trigger a refetch.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.OrderStoreAdapter;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.event.WxPayResponseEvent;
import com.velletra.mobile.model.OrderDetailResult;
import com.velletra.mobile.model.OrderListResult;
import com.velletra.mobile.model.ReturnDetailSummaryResult;
import com.velletra.mobile.presenter.OrderCancelPresenter;
import com.velletra.mobile.presenter.OrderCofirmReceivePresenter;
import com.velletra.mobile.presenter.OrderDetailPresenter;
import com.velletra.mobile.presenter.ReturnDetailSummaryPresenter;
import com.velletra.mobile.utils.AndroidUtils;
import com.velletra.mobile.utils.Base64Utils;
import com.velletra.mobile.utils.PayUtils;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ComnmAlertDialog;
import com.velletra.mobile.view.LoadingDataView;

import de.greenrobot.event.EventBus;

import welriro.rio.core.U;
import welriro.rio.helper.DateHepler;
import welriro.rio.helper.ToastHelper;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.scrollView)
    public View scrollView;
    @BindView(R.id.rl_empty)
    public View rl_empty;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.user_image)
    public ImageView user_image;
    @BindView(R.id.adrress_detail)
    public TextView adrress_detail;

    @BindView(R.id.address_info)
    public View address_info;
    @BindView(R.id.order_status_des)
    public TextView order_status_des;
    @BindView(R.id.order_time)
    public TextView order_time;
    @BindView(R.id.order_no)
    public TextView order_no;
    @BindView(R.id.confirm_time_time)
    public TextView confirm_time_time;
    @BindView(R.id.member_card_qrcode)
    public ImageView member_card_qrcode;
    @BindView(R.id.button_group)
    public LinearLayout button_group;

    @BindView(R.id.logistics_no)
    public TextView logistics_no;
    @BindView(R.id.logistics_compan)
    public TextView logistics_compan;
    @BindView(R.id.logistics_view)
    public TextView logistics_view;

    @BindView(R.id.foot_layout)
    public View foot_layout;

    @BindView(R.id.seckill_layout)
    View seckill_layout;
    @BindView(R.id.seckill_countdown_ing)
    View seckill_countdown_ing;
    @BindView(R.id.seckill_hours)
    TextView seckill_hours;
    @BindView(R.id.seckill_minute)
    TextView seckill_minute;
    @BindView(R.id.seckill_second)
    TextView seckill_second;
    @BindView(R.id.seckill_countdown_end)
    View seckill_countdown_end;

    @BindView(R.id.pre_pay_btn)
    TextView pre_pay_btn;
    @BindView(R.id.cancel_btn)
    TextView cancel_btn;
    @BindView(R.id.confirm_receipt_btn)
    TextView confirm_receipt_btn;
    @BindView(R.id.logistics_btn)
    TextView logistics_btn;
    @BindView(R.id.comment_btn)
    TextView comment_btn;
    @BindView(R.id.apple_return_btn)
    TextView apple_return_btn;
    @BindView(R.id.view_return_btn)
    TextView view_return_btn;

    @BindView(R.id.qrcode_status_btn)
    public View qrcode_status_btn;



    /**
     * Null until the after-sales summary request succeeds; the view-after-sales click checks it
     * before using last_apply_id.
     */
    ReturnDetailSummaryResult.ReturnDetailSummaryBean returnDetailSummary ;

    /**
     * Holds the last successfully fetched order and is replaced on each successful fetch or poll.
     * A failed fetch keeps the previous value, so the screen can still show the last known order.
     */
    OrderListResult.OrderList orderDetail;
    /**
     * Read from the intent in initData, with a default of 1 when the two-argument start was used.
     */
    int level;
    OrderStoreAdapter orderStoreAdapter;


    String order_id;


    /**
     * Created at most once. Later startCountDown calls are ignored while it exists, so a refetch
     * with a new pay_timeout does not restart the displayed countdown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Polling timer for store-pickup orders, created once and cancelled in onDestroy.
     */
    private CountDownTimer pickCountDownTimer;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Opens the screen only when the id passes Utils.notNull; otherwise the call does nothing. The
     * level is sent along with the id for the detail request.
     */
    public static void start(Context context, String id, int level) {
        if(Utils.notNull(id)) {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("order_id", id);
            intent.putExtra("level", level);
            context.startActivity(intent);
        }
    }


    /**
     * Same as the three-argument start but sends no level, so initData falls back to level 1.
     */
    public static void start(Context context, String id) {
        if(Utils.notNull(id)) {

            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("order_id", id);
            context.startActivity(intent);
        }
    }

    /**
     * Registering with EventBus here pairs with the unregister call in onDestroy; without it,
     * onEventMainThread would never receive payment results.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        title.setVisibility(View.VISIBLE);
        title.setText("订单详情");
        order_id= getIntent().getStringExtra("order_id");
        level= getIntent().getIntExtra("level", 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the surrounding scroll view does all the scrolling and
        // the store list is laid out at full height inside it.
        recyclerView.setNestedScrollingEnabled(false);
        orderStoreAdapter = new OrderStoreAdapter(this);
        recyclerView.setAdapter(orderStoreAdapter);

    }

    /**
     * Refetching on every resume refreshes the status after the user comes back from paying,
     * commenting or applying for a return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderDetail(); //订单详情
    }

    /**
     * Called with the order code, which the presenter sends as its order_id. Status 2 or 3 shows
     * view-after-sales if an application exists, otherwise "申请退款". Status 4 shows view-after-sales
     * if an application exists, otherwise "申请售后", and only while the time window is open.
     */
    private void getReturnDetailSummary( String order_no) {
        new ReturnDetailSummaryPresenter(){
            @Override
            public String order_id() {
                return order_no;
            }
            @Override
            public String business_code() {
                return "velletra-service";
            }


            @Override
            public void onSuccess(ReturnDetailSummaryResult data) {
                super.onSuccess(data);
                if (com.velletra.mobile.client.T.isSuccess(data) && U.notNull(data.result)) {
                    returnDetailSummary= data.result ;
                    // The callback arrives after showOrderInfo has run, so it reads whatever
                    // orderDetail holds at that moment.
                    if(U.notNull(orderDetail)){                                      /*  * 订单状态(1:待支付、2待配送、3待收货、4已完成、5已取消)*/
                        switch (orderDetail.order_status ) {
                            case 2:
                            case 3:
                                if(Utils.notNull(returnDetailSummary.last_apply_id)) {
                                    view_return_btn.setVisibility(View.VISIBLE); //查看售后
                                }
                                else {
                                    apple_return_btn.setText("申请退款");
                                    apple_return_btn.setVisibility(View.VISIBLE);
                                }
                                break ;
                            case 4:
                                boolean isLimitPass= false ;
                                // The window is open while close_time plus apply_limit_days in
                                // milliseconds is still after now. For example, 7 days adds
                                // 7*24*60*60*1000 = 604,800,000 ms, so an order closed at t stays
                                // eligible until t+604,800,000.
                                isLimitPass = U.toLong(orderDetail.close_time)+ (returnDetailSummary.apply_limit_days *24*60*60* 1000) >System.currentTimeMillis() ;
                                // An existing application takes priority: the view button replaces
                                // the apply button even inside the window.
                                if(Utils.notNull(returnDetailSummary.last_apply_id)) {
                                    view_return_btn.setVisibility(View.VISIBLE); //查看售后
                                }
                                else if(isLimitPass) {
                                    apple_return_btn.setText("申请售后");
                                    apple_return_btn.setVisibility(View.VISIBLE);
                                }
                                break ;
                        }
                    }
                }
            }
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        }.async();
    }



    /**
     * Loads the order with a progress dialog. showOrderInfo runs on success and on failure so the
     * dialog is always hidden. The after-sales summary is requested only when an order is known.
     */
    private void getOrderDetail(){

        LoadingDataView.getInstance().showProgressDialog(this);
        new OrderDetailPresenter(){
            @Override
            protected String id() {
                return order_id;
            }
            @Override
            protected int level() {
                return level;
            }


            @Override
            public void onSuccess(OrderDetailResult data) {
                super.onSuccess(data);
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    // A successful response with no result keeps the old orderDetail and does not
                    // clear it.
                    if(Utils.notNull(data.result))
                        orderDetail = data.result;
                }
                showOrderInfo();
                if(U.notNull(orderDetail)) {
                    getReturnDetailSummary(orderDetail.order_code);
                }
            }
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                showOrderInfo();
            }
        }.async();
    }



    /**
     * Renders orderDetail. When it is null, only the empty view is shown and the footer is hidden.
     */
    private void showOrderInfo() {

         LoadingDataView.getInstance().hideProgressDialog(this);

        if(Utils.notNull(orderDetail)) {
            showAddressInfo();
            showContentView(true);
            order_status_des.setText(orderDetail.order_status_desc);
            orderStoreAdapter.setData(orderDetail.stores);
            order_no.setText("订单号：" + orderDetail.order_code);
            order_time.setText("下单时间：" + DateHepler.longToString(orderDetail.create_time, "yyyy-MM-dd HH:mm:ss"));
            if (Utils.notNull(orderDetail.confirm_time)) {
                // confirm_time goes through U.toInt before formatting, while create_time is passed
                // as-is.
                confirm_time_time.setText("核销时间：" + DateHepler.longToString(U.toInt(orderDetail.confirm_time), "yyyy-MM-dd HH:mm:ss"));
                confirm_time_time.setVisibility(View.VISIBLE);
            } else {
                confirm_time_time.setVisibility(View.GONE);
            }
            // The pickup QR is shown only for delivery_type 2 and only when a Base64 QR string is
            // present.
            if (orderDetail.delivery_type == 2 && Utils.notNull(orderDetail.confirm_qrcode)) {
                member_card_qrcode.setImageBitmap(Base64Utils.stringToBitmap(orderDetail.confirm_qrcode));
                member_card_qrcode.setVisibility(View.VISIBLE);
            } else {
                member_card_qrcode.setVisibility(View.GONE);
            }
            // Every child of button_group is hidden first, so views shown for an earlier status do
            // not stay visible after a refetch. The switch below then shows the ones that apply to
            // the current status.
            if (button_group.getChildCount() > 0) {
                for (int i = 0; i < button_group.getChildCount(); i++) {
                    View view = button_group.getChildAt(i);
                    view.setVisibility(View.GONE);
                }
            }
            // Logistics lines and the view-logistics entry appear only when a delivery with a code
            // exists.
            if (Utils.notNull(orderDetail.delivery) && Utils.notNull(orderDetail.delivery.code)) {
                logistics_no.setText("物流单号：" + orderDetail.delivery.code);
                logistics_compan.setText("物流公司：" + orderDetail.delivery.name);
                logistics_no.setVisibility(View.VISIBLE);
                logistics_compan.setVisibility(View.VISIBLE);
                logistics_view.setVisibility(View.VISIBLE);
            } else {
                logistics_no.setVisibility(View.GONE);
                logistics_compan.setVisibility(View.GONE);
                logistics_view.setVisibility(View.GONE);
            }

            /*        订单状态(1:待支付、2待配送、3待收货【到店自提就是待自提、自提后确认收货】、4已完成【可以评价，可以相售后】、5已取消)*/
            switch (orderDetail.order_status) {
                // Status 2 and 5 have no case here, so only the after-sales summary callback can
                // add buttons for them.
                case 1:
                    cancel_btn.setVisibility(View.VISIBLE);
                    pre_pay_btn.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    confirm_receipt_btn.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    comment_btn.setVisibility(View.VISIBLE);
                    break;
            }
            /*1:上门自提;  2:到店自提;  3:配送*/
            if (orderDetail.pay_timeout > 0) {
                startCountDown(orderDetail.pay_timeout);
                seckill_layout.setVisibility(View.VISIBLE);
            } else {
                seckill_layout.setVisibility(View.GONE);
            }
            // A store-pickup order starts 3-second polling so the QR state updates while the user
            // waits at the store.
            if (orderDetail.delivery_type == 2) {
                startPickCountDownTimer();
            }

        }
        else{
            showContentView(false);
        }

    }


    /**
     * Shows the remaining time every second as zero-padded hours, minutes and seconds. For
     * example, 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as "01" "02" "05".
     * Hours are taken modulo 24, so 25 hours shows as "01".
     */
    private void startCountDown(long pay_timeout) {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(pay_timeout, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long second = millisUntilFinished / 1000;
                    int hours = (int) (second / 60 / 60 % 24);
                    int minute = (int) (second / 60 % 60);
                    int second1 = (int) (second % 60);
                    seckill_hours.setText((hours < 10 ? "0" : "") + hours);
                    seckill_minute.setText((minute < 10 ? "0" : "") + minute);
                    seckill_second.setText((second1 < 10 ? "0" : "") + second1);
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, only the countdown area is hidden; the order is not
                    // refetched.
                    seckill_layout.setVisibility(View.GONE);
                }
            }.start();
        }
    }

    /**
     * Runs for 24 hours with a tick every 3000 ms, which is up to 28,800 calls to
     * updateOrderDetail. onFinish does nothing, so polling simply stops after a day.
     */
    private void startPickCountDownTimer() {
        if (pickCountDownTimer == null) {
            pickCountDownTimer = new CountDownTimer(24 * 60 * 60 * 1000, 3000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateOrderDetail();
                }

                @Override
                public void onFinish() {
                }
            }.start();
        }
    }


    /**
     * Silent refresh with no progress dialog. Only the QR image and qrcode_status_btn are updated;
     * the other fields stay as showOrderInfo last drew them.
     */
    private void updateOrderDetail(){
        new OrderDetailPresenter(){
            @Override
            protected String id() {
                return order_id;
            }
            @Override
            protected int level() {
                return level;
            }


            @Override
            public void onSuccess(OrderDetailResult data) {
                super.onSuccess(data);
                // Both views are hidden before the checks. An unsuccessful response leaves them
                // hidden until a later tick succeeds, while onFail changes nothing.
                member_card_qrcode.setVisibility(View.GONE);
                qrcode_status_btn.setVisibility(View.GONE);
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    if(Utils.notNull(data.result)) {
                        orderDetail = data.result;
                        if (orderDetail.delivery_type == 2 && Utils.notNull(orderDetail.confirm_qrcode)) {
                            member_card_qrcode.setImageBitmap(Base64Utils.stringToBitmap(orderDetail.confirm_qrcode));
                            member_card_qrcode.setVisibility(View.VISIBLE);
                            // A confirm_time on the refreshed order makes qrcode_status_btn appear
                            // over the QR code.
                            if(Utils.notNull(orderDetail.confirm_time)) {
                                qrcode_status_btn.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

            }
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        }.async();
    }

    /**
     * Called only from the non-null branch of showOrderInfo, because it dereferences orderDetail
     * directly.
     */
    private void showAddressInfo() {
        if (Utils.notNull(orderDetail.order_address)) {
            address_info.setVisibility(View.VISIBLE);
            name.setText(orderDetail.order_address.receiver);
            phone.setText(orderDetail.order_address.mobile);
            com.velletra.mobile.client.T.setImage(user_image, orderDetail.head_pic);
            adrress_detail.setText(orderDetail.order_address.detail_address);
            address_info.setVisibility(View.VISIBLE);
        } else {
            address_info.setVisibility(View.GONE);
        }
    }




    /**
     * Switches between the order content plus footer and the empty placeholder.
     */
    private void showContentView(boolean show){
        if(show){
            scrollView.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            foot_layout.setVisibility(View.VISIBLE);
        }else{
            scrollView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
            foot_layout.setVisibility(View.GONE);
        }
    }



    /**
     * On success, the order is refetched so the screen shows its new status and buttons. On a
     * failed response or an exception, only a failure toast is shown.
     */
    private void cancelOrder(String order_id) {
        LoadingDataView.getInstance().showProgressDialog(this);

        new OrderCancelPresenter() {
            @Override
            protected String id() {
                return order_id;
            }
            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(OrderDetailActivity.this);
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    getOrderDetail();
                    ToastHelper.show("取消成功");
                } else {
                    ToastHelper.show("取消失败");
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                LoadingDataView.getInstance().hideProgressDialog(OrderDetailActivity.this);
                ToastHelper.show("取消失败");
            }
        }.async();
    }




    /**
     * A single handler for every bound button; all cases except goback_btn and view_return_btn
     * read orderDetail.
     */
    @OnClick({R.id.goback_btn, R.id.logistics_view, R.id.pre_pay_btn, R.id.cancel_btn, R.id.confirm_receipt_btn, R.id.comment_btn, R.id.order_no_copy, R.id.apple_return_btn,R.id.view_return_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback_btn:
                finish();
                break;
            case R.id.logistics_view:
                LogisticsListActivity.start(this, orderDetail.id);
                break;
            case R.id.pre_pay_btn: //支付
                // Payment starts here, and its result comes back through onEventMainThread, which
                // refetches the order.
                PayUtils.doPay(this,orderDetail.id,"1");
                break;
            case R.id.cancel_btn://取消订单
                // Cancellation runs only from the positive button. The negative button and
                // dismissing the dialog leave the order untouched.
                ComnmAlertDialog alertDialog = new ComnmAlertDialog.Builder(this)
                        .setMessage("确定取消订单吗")
                        .setNegativeButton("消取", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                cancelOrder(orderDetail.id);
                            }
                        }).setCancelable(true)
                        .build();
                alertDialog.show();
                break;
            case R.id.confirm_receipt_btn://确认收货
                // Confirming receipt refetches the order on success, so the status 3 button gives
                // way to the status 4 comment button.
                LoadingDataView.getInstance().showProgressDialog(this);
                new OrderCofirmReceivePresenter() {
                    @Override
                    public String orderId() {
                        return orderDetail.id;
                    }

                    @Override
                    public void onSuccess(TResult data) {
                        super.onSuccess(data);
                        LoadingDataView.getInstance().hideProgressDialog(OrderDetailActivity.this);
                        if (com.velletra.mobile.client.T.isSuccess(data)) {
                            ToastHelper.show("确认收货成功");
                            getOrderDetail();
                        } else {
                            ToastHelper.show("确认收货失败");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        LoadingDataView.getInstance().hideProgressDialog(OrderDetailActivity.this);
                        ToastHelper.show("确认收货失败");
                    }
                }.async();
                break;
            case R.id.comment_btn:
                CommentSaveActivity.start(this, orderDetail);
                break;
            case R.id.order_no_copy:
                AndroidUtils.copy(this, orderDetail.order_code);
                break;
            case R.id.apple_return_btn:  //点申请售后,跳到申请售后页面
                ReturnApplyActivity.start(this, orderDetail.id, orderDetail.level);
                break;
            case R.id.view_return_btn:  //查看售后， 跳到售后详情页面
                // The summary may not have arrived yet or may have failed, so the tap is ignored
                // without it.
                if (U.notNull(returnDetailSummary)) {
                    ReturnDetailActivity.start(this,returnDetailSummary.last_apply_id);
                }
                break;
        }
    }
    /**
     * EventBus delivers this on the main thread, and every payment event triggers a refetch
     * whatever its content.
     */
    public void onEventMainThread(WxPayResponseEvent event) {
        getOrderDetail();
    }


    /**
     * Cancelling both timers stops the payment countdown and the 3-second polling from updating
     * views or sending requests after the activity is gone; unregistering matches the register
     * call in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(Utils.notNull(countDownTimer))
            countDownTimer.cancel();
        if(Utils.notNull(pickCountDownTimer))
            pickCountDownTimer.cancel();
        EventBus.getDefault().unregister(this);
    }
}
