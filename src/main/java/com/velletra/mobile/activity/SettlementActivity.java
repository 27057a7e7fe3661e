/*
 * Drives the order-confirmation screen: on start it loads the user's addresses and a settlement
 * quote for the products passed in the intent, then shows the stores, the coupon discount and the
 * receivable total. Address, coupon and delivery changes arrive through EventBus events or an
 * activity result. Each one stores the new choice in a field and sends an update request that
 * carries every current choice plus the settlement id from the first quote. Placing the order
 * sends that id, the chosen address and the store remarks. If payment is needed, the order id is
 * kept so the later payment event can open the result screen.
 */
package com.velletra.mobile.activity;

import static com.velletra.mobile.utils.Utils.notNull;
import static com.velletra.mobile.utils.Utils.notNullWithListSize;
import static welriro.rio.core.U.toFloat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.SettlementStoreAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.event.RefreshEvent;
import com.velletra.mobile.event.SettlementUpdateEvent;
import com.velletra.mobile.event.WxPayResponseEvent;
import com.velletra.mobile.model.AddressListResult;
import com.velletra.mobile.model.CreateOrderResult;
import com.velletra.mobile.model.SettlementProductBean;
import com.velletra.mobile.model.SettlementResult;
import com.velletra.mobile.presenter.AddressListPresenter;
import com.velletra.mobile.presenter.CreateOrderPresenter;
import com.velletra.mobile.presenter.SettlementPresenter;
import com.velletra.mobile.presenter.SettlementUpdatePresenter;
import com.velletra.mobile.utils.PayUtils;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.mobile.view.RoundedImageView;
import com.velletra.mobile.view.SettlementCouponDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import welriro.rio.core.U;
import welriro.rio.helper.ToastHelper;

public class SettlementActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.phone)
    public TextView phone;
    @BindView(R.id.adrress_detail)
    public TextView adrress_detail;
    @BindView(R.id.user_image)
    public RoundedImageView user_image;
    @BindView(R.id.coupon_select)
    public TextView coupon_select;
    @BindView(R.id.total_price)
    public TextView total_price;

    @BindView(R.id.address_info)
    public View address_info;
    @BindView(R.id.empty_address)
    public View empty_address;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.scrollView)
    public View scrollView;
    @BindView(R.id.rl_empty)
    public View rl_empty;
    @BindView(R.id.foot_layout)
    public View foot_layout;


    /**
     * Fully qualified class name, passed to AddressListActivity as the caller tag when the address
     * picker is opened.
     */
    public static final String SETTLEMENT_PAGE = SettlementActivity.class.getName();
    SettlementStoreAdapter settlementStoreAdapter;

    /**
     * Products to settle, read from the "bean" extra in initData and sent unchanged with the first
     * settlement request.
     */
    SettlementProductBean requestSettlement;
    /**
     * Latest quote from the initial request or the most recent update; it stays null if the first
     * request fails, and showSettlementInfo then shows the empty view.
     */
    SettlementResult.Settlement responseSettlement;

    /**
     * Chosen address: the default (or first) one from the list, or whatever the picker or an
     * update event supplies. createOrder refuses to run while this is null.
     */
    AddressListResult.Address currentAddressBean;
    /**
     * Last coupon and delivery choices. Once set, they are sent with every later update request,
     * whatever that update's type.
     */
    SettlementResult.CouponGroup currentCouponBean;
    SettlementResult.OrderProduct currentDelivery;

    /**
     * Quote id, set only from the first settlement response. Updates and order creation reuse it,
     * and it stays 0 if that response had no result.
     */
    int settlementId;
    /**
     * Set only when the created order needs payment; the payment-response handler reads it.
     */
    String orderId;
    // 1: delivery, 2: coupon, 3: address
    int currentUpdateType;

    @Override
    public int getContentViewId() {
        return R.layout.activity_settlement;
    }

    /**
     * Does nothing when the bean is null, so this screen is not opened without products to settle.
     */
    public static void start(Context context, SettlementProductBean bean) {
        if (Utils.notNull(bean)) {
            Intent intent = new Intent(context, SettlementActivity.class);
            intent.putExtra("bean", bean);
            context.startActivity(intent);
        }

    }

    @Override
    public void initData() {
        // Must be balanced by the unregister in onDestroy; the onEventMainThread handlers below
        // receive events only while registered.
        EventBus.getDefault().register(this);

        title.setVisibility(View.VISIBLE);
        title.setText("确认订单");

        // Null if the activity was started without the extra; it is passed straight to the
        // settlement request.
        requestSettlement = (SettlementProductBean) getIntent().getSerializableExtra("bean");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the list moves with the enclosing scroll view instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        settlementStoreAdapter = new SettlementStoreAdapter(SettlementActivity.this);
        recyclerView.setAdapter(settlementStoreAdapter);

        // The two requests run independently, and each callback refreshes only its own part of the
        // screen, so their completion order does not matter.
        getAddressInfo();
        getSettlementInfo();
    }

    private void getAddressInfo() {
        AddressListPresenter addressListPresenter = new AddressListPresenter() {
            @Override
            public void onSuccess(AddressListResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)) {
                    if (notNull(data.result) && notNullWithListSize(data.result.items)) {
                        // Takes the first address flagged as default, searching only the 20
                        // addresses requested (offset 0). Example: items [A, B(default), C] select
                        // B.
                        for (AddressListResult.Address address : data.result.items) {
                            if (address.is_default) {
                                currentAddressBean = address;
                                break;
                            }
                        }
                        // If no item is flagged as default, an address already chosen before this
                        // response arrived is kept; otherwise the first item is used, so [A, B]
                        // with no default selects A.
                        if (currentAddressBean == null) {
                            currentAddressBean = data.result.items.get(0);
                        }
                    }
                }
                // Runs whether or not the check passed, so the empty-address view appears whenever
                // no address was picked.
                showAddressInfo();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                showAddressInfo();
            }

            @Override
            public String limit() {
                return "20";
            }

            @Override
            public String offset() {
                return "0";
            }

            @Override
            public String order() {
                return null;
            }
        };
        addressListPresenter.async();
    }

    private void showAddressInfo() {
        if (notNull(currentAddressBean)) {
            address_info.setVisibility(View.VISIBLE);
            empty_address.setVisibility(View.GONE);

            name.setText(currentAddressBean.receiver);
            phone.setText(currentAddressBean.mobile);

            // Joins province, city, section and street with no separator.
            adrress_detail.setText(currentAddressBean.province + currentAddressBean.city + currentAddressBean.section + currentAddressBean.address);
            // The avatar is set only when user info is loaded; otherwise the image view keeps its
            // current content.
            if (Utils.notNull(DataCenter.userInfo)) {
                T.setImage(user_image, DataCenter.userInfo.head_pic);
            }
        } else {
            empty_address.setVisibility(View.VISIBLE);
            address_info.setVisibility(View.GONE);
        }

    }

    private void getSettlementInfo() {
        // The dialog shown here is hidden in showSettlementInfo, which both callbacks call on
        // success and failure alike.
        LoadingDataView.getInstance().showProgressDialog(SettlementActivity.this);
        SettlementPresenter presenter = new SettlementPresenter() {
            @Override
            public SettlementProductBean settlementProduct() {
                return requestSettlement;
            }

            @Override
            public boolean ignore_promo() {
                return false;
            }

            @Override
            public void onSuccess(SettlementResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)) {
                    if (notNull(data.result)) {
                        responseSettlement = data.result;
                        settlementId = responseSettlement.id;
                    }
                }
                showSettlementInfo();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                showSettlementInfo();
            }
        };
        presenter.async();
    }

    private void updateSettlementInfo() {
        LoadingDataView.getInstance().showProgressDialog(SettlementActivity.this);
        SettlementUpdatePresenter presenter = new SettlementUpdatePresenter() {
            @Override
            public SettlementUpdateRequest param() {
                // Builds the request from every current choice, not just the one that changed. The
                // type says which choice triggered it, while address, coupon and delivery are each
                // included whenever set. Example: after a delivery change and then a coupon
                // change, a type 2 request still carries the earlier delivery choice.
                SettlementUpdateRequest request = new SettlementUpdateRequest();
                request.id = settlementId;
                request.type = currentUpdateType;
                if (Utils.notNull(currentAddressBean)) {
                    request.address_id = currentAddressBean.id;
                }
                if (Utils.notNull(currentCouponBean)) {
                    SettlementUpdateCoupon updateCoupon = new SettlementUpdateCoupon();
                    updateCoupon.mark_id = currentCouponBean.mark_id;
                    request.update_coupon = updateCoupon;
                }
                if (Utils.notNull(currentDelivery)) {
                    SettlementUpdateDelivery updateDelivery = new SettlementUpdateDelivery();
                    updateDelivery.delivery_type = currentDelivery.choose_delivery;
                    updateDelivery.mark_id = currentDelivery.mark_id;
                    request.update_delivery = updateDelivery;
                }
                return request;
            }

            @Override
            public void onSuccess(SettlementResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)) {
                    if (notNull(data.result)) {
                        // Only the quote is replaced; settlementId keeps the first response's id.
                        // A failed or empty update leaves the previous quote on screen.
                        responseSettlement = data.result;
                    }
                }
                showSettlementInfo();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                showSettlementInfo();
            }
        };
        presenter.async();
    }

    private void showSettlementInfo() {
        LoadingDataView.getInstance().hideProgressDialog(SettlementActivity.this);
        if (Utils.notNull(responseSettlement)) {
            settlementStoreAdapter.setData(responseSettlement.stores);
            // Shows the selected coupon's amount with a leading minus, or clears the label when no
            // selected coupon applies.
            if (Utils.notNull(getSelectCouponPromo())) {
                coupon_select.setText("-" + getSelectCouponPromo());
            } else {
                coupon_select.setText("");
            }
            total_price.setText(Utils.getPriceFormat(responseSettlement.receivable_amt));
            showContentView(true);
        } else {
            showContentView(false);
        }
    }

    /**
     * Scans the order promos for one of type 3 with a positive promo_amt, then returns the
     * promo_amt of its first group coupon whose selected equals 1. A matching promo with no
     * selected coupon does not end the scan, so a later type 3 promo can still supply the amount.
     * Returns null when there is no quote, no such promo or no selected coupon.
     */
    private String getSelectCouponPromo() {
        if (notNull(responseSettlement) && notNullWithListSize(responseSettlement.order_promos)) {
            for (SettlementResult.OrderPromos orderPromos : responseSettlement.order_promos) {
                if (orderPromos.type == 3 && toFloat(orderPromos.promo_amt) > 0) {
                    if (notNullWithListSize(orderPromos.coupon_info.group_coupons)) {
                        for (SettlementResult.CouponGroup group_coupon : orderPromos.coupon_info.group_coupons) {
                            if (group_coupon.selected == 1) {
                                return group_coupon.promo_amt;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Needs an address first; without one it shows a toast and sends nothing. The remarks are
     * collected from the adapter before the request starts, and the order is tied to the quote
     * through settlementId.
     */
    public void createOrder() {
        if (U.isNull(currentAddressBean)) {
            ToastHelper.show("请埴写收货地址");
            return;
        }
        ArrayList<CreateOrderPresenter.Remark> list = settlementStoreAdapter.getRemakList();
        LoadingDataView.getInstance().showProgressDialog(SettlementActivity.this);
        new CreateOrderPresenter() {
            @Override
            public void onSuccess(CreateOrderResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(SettlementActivity.this);
                if (T.isSuccess(data) && notNull(data.result)) {
                    // Posted before the branch, so listeners refresh whether or not payment
                    // follows.
                    EventBus.getDefault().post(new RefreshEvent());
                    // When payment is required, the order id is kept for the WxPayResponseEvent
                    // handler and this screen stays open until that event arrives. Otherwise the
                    // code opens the order list and closes this screen.
                    if (data.result.need_pay) {
                        orderId = data.result.id;
                        PayUtils.doPay(SettlementActivity.this, data.result.id, "1");
                    } else {
                        OrderListActivity.start(SettlementActivity.this, 0);
                        SettlementActivity.this.finish();
                    }
                } else {
                    ToastHelper.show(data.message);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                ToastHelper.show("生成订单失败");
                LoadingDataView.getInstance().hideProgressDialog(SettlementActivity.this);
            }

            @Override
            public CreateOrderRequestParam param() {
                CreateOrderRequestParam param = new CreateOrderRequestParam();
                param.address_id = currentAddressBean.id;
                param.snapshot_id = settlementId;
                // Remarks are attached only when the adapter returned a non-empty list; otherwise
                // the field is left unset.
                if (notNullWithListSize(list)) {
                    param.remarks = list;
                }
                return param;
            }
        }.async();

    }

    /**
     * Copies only the choice that matches the event's type. Any other type value still triggers an
     * update using the existing choices.
     */
    public void onEventMainThread(SettlementUpdateEvent event) {
        currentUpdateType = event.updateType;
        if (currentUpdateType == 1) {
            currentDelivery = event.currentDelivery;
        } else if (currentUpdateType == 2) {
            currentCouponBean = event.currentCouponBean;
        } else if (currentUpdateType == 3) {
            currentAddressBean = event.currentAddressBean;
        }
        updateSettlementInfo();

    }

    /**
     * Opens the payment result screen with the stored orderId and the event's result, then closes
     * this screen.
     */
    public void onEventMainThread(WxPayResponseEvent event) {
        PaymentResultActivity.start(SettlementActivity.this, orderId, event.result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled picker leaves the current address and quote
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 999:
                    // An OK result without an ADDRESS_RESPONSE extra clears the address. The
                    // empty-address view then shows, and createOrder is blocked until an address
                    // is picked again.
                    if (notNull(data) && Utils.notNull(data.getSerializableExtra("ADDRESS_RESPONSE"))) {
                        currentAddressBean = (AddressListResult.Address) data.getSerializableExtra("ADDRESS_RESPONSE");
                    } else {
                        currentAddressBean = null;
                    }

                    // Marks this as an address change (type 3) before the new quote is requested.
                    currentUpdateType = 3;
                    showAddressInfo();
                    updateSettlementInfo();

                    break;
            }
        }
    }

    /**
     * Toggles the scroll content and the footer together against the empty view.
     */
    private void showContentView(boolean isShowContent) {
        if (isShowContent) {
            scrollView.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            foot_layout.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
            foot_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the registration made in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.cart_settlement_btn, R.id.goback_btn, R.id.address_info, R.id.coupon_layout, R.id.empty_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cart_settlement_btn:
                createOrder();
                break;
            case R.id.goback_btn:
                finish();
                break;
            case R.id.empty_address:
            case R.id.address_info:
                // Both address areas open the picker with the current address and this page's tag.
                AddressListActivity.start(SettlementActivity.this, currentAddressBean, SETTLEMENT_PAGE);
                break;
            case R.id.coupon_layout:
                // Passes the order promos of the latest quote to the coupon dialog.
                SettlementCouponDialog dialog = new SettlementCouponDialog(SettlementActivity.this, responseSettlement.order_promos);
                dialog.show();
                break;
        }
    }
}
