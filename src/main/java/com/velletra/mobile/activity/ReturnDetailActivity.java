/*
 * Shows one after-sales return request, identified by the applyId extra, and lets the user reapply
 * for it or close it. Loading is a chain of three asynchronous presenter calls: the return detail
 * fills the page, its business order number fetches the order detail, and the same number then
 * fetches a summary that decides which action button is visible. Each result is kept in a field so
 * later steps and the click handlers can read it. Closing a request runs the whole chain again
 * from the start.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.OrderReturnProductAdapter;
import com.velletra.mobile.adapter.ReturnImageAdapter;
import com.velletra.mobile.adapter.ReturnProgressListAdapter;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.model.OrderDetailResult;
import com.velletra.mobile.model.OrderListResult;
import com.velletra.mobile.model.OrderReturnDetailResult;
import com.velletra.mobile.model.OrderReturnListResult;
import com.velletra.mobile.model.ReturnDetailSummaryResult;
import com.velletra.mobile.presenter.CloseOrderReturnPresenter;
import com.velletra.mobile.presenter.OrderDetailPresenter;
import com.velletra.mobile.presenter.OrderReturnDetialPresenter;
import com.velletra.mobile.presenter.ReturnDetailSummaryPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ComnmAlertDialog;
import com.velletra.mobile.view.LoadingDataView;

import java.util.HashMap;
import java.util.Map;

import welriro.rio.core.U;
import welriro.rio.helper.DateHepler;
import welriro.rio.helper.ToastHelper;

public class ReturnDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.order_no)
    TextView order_no;
    @BindView(R.id.apply_time)
    TextView apply_time;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    OrderReturnProductAdapter orderReturnProductAdapter;
    @BindView(R.id.total_count)
    TextView total_count;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.return_status)
    TextView return_status;
    @BindView(R.id.question_tv)
    TextView question_tv;
    @BindView(R.id.question_recyclerView)
    RecyclerView question_recyclerView;
    ReturnImageAdapter productAdapter;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mobile)
    TextView mobile;
    /**
     * Return request id read from the launching intent; it is sent both when loading the detail
     * and when closing the request.
     */
    String applyId;
    /**
     * Order fetched in the second step; only its close_time is read, to work out the reapply
     * deadline.
     */
    OrderListResult.OrderList orderDetail;
    /**
     * Latest return detail from the server. It is replaced only by a successful non-null response,
     * so after a failed reload the earlier detail stays and is shown again.
     */
    OrderReturnListResult.OrderReturn returnDetailResult;
    @BindView(R.id.reset_btn)
    View reset_btn;
    @BindView(R.id.close_btn)
    View close_btn;
    @BindView(R.id.progress_recyclerView)
    RecyclerView progress_recyclerView;
    ReturnProgressListAdapter returnProgressListAdapter;
    /**
     * Summary from the third step, supplying apply_limit_days and last_apply_id for the button
     * decision.
     */
    ReturnDetailSummaryResult.ReturnDetailSummaryBean returnDetailSummary;
    /**
     * rl_empty and content_layout are always toggled as opposites by showContentView.
     */
    @BindView(R.id.rl_empty)
    public View rl_empty;
    @BindView(R.id.content_layout)
    public View content_layout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_return_detail;
    }

    /**
     * Launches the screen only when Utils.notNull accepts applyId; otherwise the call does nothing
     * and raises no error.
     */
    public static void start(Context context, String applyId) {
        if (Utils.notNull(applyId)) {
            Intent intent = new Intent(context, ReturnDetailActivity.class);
            intent.putExtra("applyId", applyId);
            context.startActivity(intent);
        }
    }

    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("售后详情");
        // Must be read before getReturnDetail runs at the end of this method, because the
        // request's apply_id comes from this field.
        applyId = getIntent().getStringExtra("applyId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        orderReturnProductAdapter = new OrderReturnProductAdapter(this);
        recyclerView.setAdapter(orderReturnProductAdapter);

        // Question images are laid out in a vertical grid of four columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        question_recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        question_recyclerView.setHasFixedSize(true);
        question_recyclerView.setNestedScrollingEnabled(false);
        productAdapter = new ReturnImageAdapter(this);
        question_recyclerView.setAdapter(productAdapter);

        LinearLayoutManager progressLinearLayoutManager = new LinearLayoutManager(this);
        progressLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        progress_recyclerView.setLayoutManager(progressLinearLayoutManager);
        progressLinearLayoutManager.setSmoothScrollbarEnabled(true);
        progressLinearLayoutManager.setAutoMeasureEnabled(true);
        progress_recyclerView.setHasFixedSize(true);
        progress_recyclerView.setNestedScrollingEnabled(false);
        returnProgressListAdapter = new ReturnProgressListAdapter(this);
        progress_recyclerView.setAdapter(returnProgressListAdapter);
        // The load chain starts only after all three adapters exist, because showOrderInfo writes
        // into each of them.
        getReturnDetail();
    }


    private void getReturnDetail() {
        // The dialog stays up until showOrderInfo hides it, which happens on both success and
        // failure of this first request.
        LoadingDataView.getInstance().showProgressDialog(this);
        new OrderReturnDetialPresenter() {
            @Override
            public String apply_id() {
                return applyId;
            }

            @Override
            public String business_code() {
                return "velletra-service";
            }

            @Override
            public void onSuccess(OrderReturnDetailResult data) {
                super.onSuccess(data);
                if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)) {
                    returnDetailResult = data.result;
                }
                // Runs even when the response is unsuccessful, so the progress dialog closes and
                // the empty view appears if no detail has been loaded.
                showOrderInfo();
                // The next step needs the business order number, so the chain stops here when no
                // detail is held.
                if (U.notNull(returnDetailResult)) {
                    getOrderDetail(returnDetailResult.business_order_no);
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // Re-renders whatever detail is held, which on a first load means the empty view.
                showOrderInfo();
            }
        }.async();
    }


    /**
     * Second step: fetches the order by its number, with a fixed id of "0" and a level of -1. Only
     * a successful response with a result moves on to the summary.
     */
    private void getOrderDetail(String order_sn) {
        new OrderDetailPresenter() {

            @Override
            protected String id() {
                return "0";
            }

            @Override
            public void onSuccess(OrderDetailResult data) {
                super.onSuccess(data);
                if (com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)) {
                    orderDetail = data.result;
                    // Uses the number from the stored return detail, which is the same value that
                    // was passed in as order_sn.
                    getReturnDetailSummary(returnDetailResult.business_order_no);
                }
            }

            @Override
            protected int level() {
                return -1;
            }

            @Override
            protected String order_sn() {
                return order_sn;
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                // Also hides the progress dialog. The buttons keep their previous visibility
                // because the summary is not requested.
                showOrderInfo();
            }
        }.async();
    }

    /**
     * Hides the loading dialog, then fills every view from returnDetailResult, or switches to the
     * empty view when none is held. The item count shown is the size of ext_items.
     */
    private void showOrderInfo() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNull(returnDetailResult)) {
            showContentView(true);
            orderReturnProductAdapter.setData(returnDetailResult.ext_items);
            return_status.setText(returnDetailResult.status_dscr);
            order_no.setText("订单号：" + returnDetailResult.business_order_no);
            apply_time.setText("申请时间：" + DateHepler.longToString(returnDetailResult.create_time, "yyyy-MM-dd HH:mm:ss"));
            total_count.setText("共" + returnDetailResult.ext_items.size() + "件商品 合计：");
            price_tv.setText(Utils.getPriceFormat(returnDetailResult.refund_amount));
            question_tv.setText(returnDetailResult.apply_description);
            productAdapter.setData(returnDetailResult.apply_pics);
            name.setText("联系人：" + returnDetailResult.customer_name);
            mobile.setText("电话号码：" + returnDetailResult.customer_mobile);
            returnProgressListAdapter.setData(returnDetailResult.progress_items);
        } else {
            showContentView(false);
        }
    }


    /**
     * Builds a label from a stage prefix plus the type name from getReturnType; for example,
     * status 2 with return_type 3 gives "处理" + "退款" + "中". Any status other than 1, 2 or 3 falls
     * back to the server's status_dscr.
     */
    private String getReturnOrderStatus(int return_type, int status) {
        String return_type_str = getReturnType(return_type);
        if (status == 1) {
            return "申请" + return_type_str + "中";
        } else if (status == 2) {
            return "处理" + return_type_str + "中";
        } else if (status == 3) {
            return "已" + return_type_str;
        } else {
            return returnDetailResult.status_dscr;
        }
    }

    /**
     * Maps return types 1, 2 and 3 to their display names and returns null for any other value.
     */
    private String getReturnType(int return_type) {
        if (return_type == 1) {
            return "换货";
        }
        if (return_type == 2) {
            return "退货退款";
        }
        if (return_type == 3) {
            return "退款";
        }
        return null;
    }

    /**
     * Third step: loads the summary and, on success, decides which of the two action buttons to
     * show.
     */
    private void getReturnDetailSummary(String order_no) {
        new ReturnDetailSummaryPresenter() {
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
                    returnDetailSummary = data.result;
                    // Both buttons are hidden first, so a reload after closing a request does not
                    // leave an outdated button visible.
                    reset_btn.setVisibility(View.GONE);
                    close_btn.setVisibility(View.GONE);
                    // still within the apply limit counted from the order's close time
                    boolean isLimitPass = (U.toLong(orderDetail.close_time) + (returnDetailSummary.apply_limit_days * 24L * 60 * 60 * 1000)) > System.currentTimeMillis();
                    // Reapply is offered only while isLimitPass holds and the status is 9 or 6.
                    // For example, a close_time of 1,000,000,000 ms with apply_limit_days of 7
                    // adds 604,800,000 ms, giving a deadline of 1,604,800,000 ms. The 24L forces
                    // the day product into long arithmetic, so a 25-day limit (2,160,000,000 ms)
                    // does not overflow int. In every other case the close button appears only
                    // when the summary carries a last_apply_id.
                    if ((isLimitPass && returnDetailResult.status == 9) || (isLimitPass && returnDetailResult.status == 6)) {
                        reset_btn.setVisibility(View.VISIBLE);
                    } else {
                        if (Utils.notNull(returnDetailSummary.last_apply_id)) {
                            close_btn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception exception) {
                // On failure the buttons keep their current visibility, since they are changed
                // only in onSuccess.
                super.onFail(exception);
            }
        }.async();
    }


    private void showContentView(boolean show) {
        if (show) {
            content_layout.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else {
            content_layout.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends only apply_id to close the request. On success the whole detail chain runs again, so
     * the status and buttons reflect the closed request.
     */
    private void closeReturnApply() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new CloseOrderReturnPresenter() {
            @Override
            public Map param() {
                Map map = new HashMap();
                map.put("apply_id", applyId);
                return map;
            }

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                // Hidden before the result check because getReturnDetail shows its own dialog
                // straight afterwards.
                LoadingDataView.getInstance().hideProgressDialog(ReturnDetailActivity.this);
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    getReturnDetail();
                    ToastHelper.show("申请关闭成功");
                } else {
                    ToastHelper.show("申请关闭失败");
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                LoadingDataView.getInstance().hideProgressDialog(ReturnDetailActivity.this);
                ToastHelper.show("申请关闭失败");
            }
        }.async();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.goback_btn, R.id.reset_btn, R.id.close_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goback_btn:
                finish();
                break;
            case R.id.reset_btn:
                // Passes the loaded return to the reapply screen and finishes this one, so this
                // detail screen does not stay open behind it.
                ReturnResetApplyActivity.start(this, returnDetailResult);
                finish();
                break;
            case R.id.close_btn:
                // Closing asks for confirmation first. The negative button has no listener, so it
                // only dismisses the dialog, and the dialog can also be cancelled.
                ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(this)
                        .setMessage("确定要关闭申请吗")
                        .setNegativeButton("消取", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The close request is sent only after the user confirms.
                                closeReturnApply();
                            }
                        }).setCancelable(true).build();
                dialog.show();
                break;
        }
    }
}
