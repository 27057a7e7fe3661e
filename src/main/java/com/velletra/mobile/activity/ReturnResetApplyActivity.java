/*
 * Shows an existing after-sales return record, passed in the launching Intent, and lets the user
 * edit and resubmit it. initData reads the record, sets up three lists (problem pictures, returned
 * products, progress steps), fills the views from the record, and then fetches the order detail
 * that decides the service type. Picture uploads go through UserUploadPresenter and add the
 * returned server paths to the shared field list, which keeps an "add" marker as its last entry
 * for the adapter's add tile. applyReturn checks the form and sends returnType and the pictures in
 * list, without the marker, through OrderReturnResetApplyPresenter.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidong.photopicker.SelectModel;
import com.velletra.mobile.R;
import com.velletra.mobile.adapter.OrderReturnProductAdapter;
import com.velletra.mobile.adapter.ReturnProgressListAdapter;
import com.velletra.mobile.adapter.SaveCommentImageAdapter;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.model.OrderDetailResult;
import com.velletra.mobile.model.OrderListResult;
import com.velletra.mobile.model.OrderReturnListResult;
import com.velletra.mobile.model.UploadResult;
import com.velletra.mobile.presenter.OrderDetailPresenter;
import com.velletra.mobile.presenter.OrderReturnResetApplyPresenter;
import com.velletra.mobile.presenter.UserUploadPresenter;
import com.velletra.mobile.utils.FileParams;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.mobile.view.ReturnTypeSelectDialog;

import java.util.ArrayList;
import java.util.UUID;

import welriro.rio.core.U;
import welriro.rio.helper.DateHepler;
import welriro.rio.helper.ToastHelper;

public class ReturnResetApplyActivity extends BaseActivity implements SaveCommentImageAdapter.ImageSelectListener {
    @BindView(R.id.rl_empty)
    public View rl_empty;
    @BindView(R.id.content_layout)
    public View content_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.total_count)
    TextView total_count;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.order_no_top)
    TextView order_no_top;
    @BindView(R.id.return_status)
    TextView return_status;

    @BindView(R.id.return_type)
    TextView return_type;
    @BindView(R.id.apply_time)
    TextView apply_time;
    @BindView(R.id.question_tv)
    EditText question_tv;
    @BindView(R.id.question_recyclerView)
    RecyclerView question_recyclerView;
    @BindView(R.id.progress_recyclerView)
    RecyclerView progress_recyclerView;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.mobile)
    EditText mobile;

    OrderReturnProductAdapter orderReturnProductAdapter;
    ReturnProgressListAdapter returnProgressListAdapter;
    /**
     * Record read from the Intent extra in initData; every view fill and both requests read from
     * it.
     */
    OrderReturnListResult.OrderReturn returnDetailResult;
    SaveCommentImageAdapter saveCommentImageAdapter;

    /**
     * Pictures shown in the problem grid, plus the trailing "add" marker. showOrderInfo points
     * this field at the record's own apply_pics list, so later additions and removals also change
     * returnDetailResult.apply_pics.
     */
    ArrayList<String> list = new ArrayList<>();

    @BindView(R.id.title)
    public TextView title;

    @Override
    public int getContentViewId() {
        return R.layout.activity_return_reset_apply;
    }


    /**
     * Does nothing when the record is null, so the screen is only opened with a record. The record
     * travels as an extra and is read back with getSerializableExtra, so it must be Serializable.
     */
    public static void start(Context context, OrderReturnListResult.OrderReturn returnDetailResult) {
        if (Utils.notNull(returnDetailResult)) {
            Intent intent = new Intent(context, ReturnResetApplyActivity.class);
            intent.putExtra("returnDetailResult", returnDetailResult);
            context.startActivity(intent);
        }
    }


    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("售后申请");
        // The key must match the one written in start.
        returnDetailResult = (OrderReturnListResult.OrderReturn) getIntent().getSerializableExtra("returnDetailResult");
        // The picker allows 5 pictures per pick here. onAdd lowers it to the remaining slots.
        setPhotoCount(5);
        setSelecteModel(SelectModel.MULTI);

        //问题图片的recycler 参数配置
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        question_recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // Fixed size and no nested scrolling let each list sit inside the page and scroll with it
        // instead of on its own. The same settings are repeated for the other two lists.
        question_recyclerView.setHasFixedSize(true);
        question_recyclerView.setNestedScrollingEnabled(false);
        saveCommentImageAdapter = new SaveCommentImageAdapter(this, this);
        question_recyclerView.setAdapter(saveCommentImageAdapter);

        //商品的recycler 参数配置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        orderReturnProductAdapter = new OrderReturnProductAdapter(this);
        recyclerView.setAdapter(orderReturnProductAdapter);


        LinearLayoutManager nlinearLayoutManager = new LinearLayoutManager(this);
        nlinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        progress_recyclerView.setLayoutManager(nlinearLayoutManager);
        nlinearLayoutManager.setSmoothScrollbarEnabled(true);
        nlinearLayoutManager.setAutoMeasureEnabled(true);
        progress_recyclerView.setHasFixedSize(true);
        progress_recyclerView.setNestedScrollingEnabled(false);

        returnProgressListAdapter = new ReturnProgressListAdapter(this);
        progress_recyclerView.setAdapter(returnProgressListAdapter);


        // The views are filled from the local record first. The order fetch then looks the order
        // up by the record's business_order_no.
        showOrderInfo();

        getOrderDetail();
    }

    OrderListResult.OrderList orderDetail;

    /**
     * Asks for the order by number and stores it in orderDetail, which onClick needs before it
     * will open the type dialog. For any status other than 4, the type is fixed to refund
     * (returnType 3) and the label is filled, which passes applyReturn's first check. For status 4
     * the label is cleared, so the user must pick a type. On failure only the progress dialog is
     * hidden, and orderDetail stays null.
     */
    private void getOrderDetail() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new OrderDetailPresenter() {
            @Override
            protected String id() {
                return "0";
            }

            @Override
            protected String order_sn() {
                return returnDetailResult.business_order_no;
            }

            @Override
            public void onSuccess(OrderDetailResult orderDetailResult) {
                super.onSuccess(orderDetailResult);
                LoadingDataView.getInstance().hideProgressDialog(ReturnResetApplyActivity.this);
                if (com.velletra.mobile.client.T.isSuccess(orderDetailResult)) {
                    if (Utils.notNull(orderDetailResult.result)) {
                        orderDetail = orderDetailResult.result;
                        if (orderDetail.order_status != 4) {
                            return_type.setText("已选择 退款");
                            returnType = 3;
                        } else {
                            return_type.setText("");
                        }

                    }
                }
            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                LoadingDataView.getInstance().hideProgressDialog(ReturnResetApplyActivity.this);
            }
        }.async();
    }

    /**
     * Leaves every view untouched when the record is null.
     */
    private void showOrderInfo() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNull(returnDetailResult)) {
            showContentView(true);
            orderReturnProductAdapter.setData(returnDetailResult.ext_items);
            return_status.setText(returnDetailResult.status_dscr);
            order_no_top.setText("订单号：" + returnDetailResult.business_order_no);
            apply_time.setText("申请时间：" + DateHepler.longToString(returnDetailResult.create_time, "yyyy-MM-dd HH:mm:ss"));
            // The count is the number of returned items. For example, two items show as "共2件商品
            // 合计：".
            total_count.setText("共" + returnDetailResult.ext_items.size() + "件商品 合计：");
            price_tv.setText(Utils.getPriceFormat(returnDetailResult.refund_amount));
            question_tv.setText(returnDetailResult.apply_description);
            saveCommentImageAdapter.setData(returnDetailResult.apply_pics);
            returnProgressListAdapter.setData(returnDetailResult.progress_items);
            mobile.setText(returnDetailResult.customer_mobile);
            name.setText(returnDetailResult.customer_name);

            // The grid is filled again from the same list with the marker added. For example,
            // three record pictures become four entries, with "add" last.
            list = returnDetailResult.apply_pics;
            list.add("add");
            saveCommentImageAdapter.setData(list);

        }
    }

    /**
     * Shows either the content or the empty placeholder, never both.
     */
    private void showContentView(boolean show) {
        if (show) {
            content_layout.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        } else {
            content_layout.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void delete(int position) {
        // The adapter has already removed the row from list; imagePaths holds the last batch,
        // which sits at the end of list.
        int offset = position - (list.size() - imagePaths.size());
        // Example: list is [r1, r2, u1, add] after the adapter removed u2 at position 3, and
        // imagePaths holds two paths. The offset is 3 - (4 - 2) = 1, so the second path goes.
        // Removing r1 at position 0 gives 0 - 2 = -2, so imagePaths is left alone.
        if (offset >= 0) {
            imagePaths.remove(offset);
        }
    }

    @Override
    public void onAdd() {
        // list counts the marker, so six entries means five pictures.
        if (list.size() >= 6) {
            Utils.showToast(this, "最多只能上传5张图片");
            return;
        }
        // Limits the next pick to the free slots. For example, three pictures plus the marker give
        // 6 - 4 = 2.
        setPhotoCount(6 - list.size());
        checkPhotoPremission();
    }

    @Override
    public void onSelectImageCallback(final ArrayList<String> images) {
        // list.size() - 1 is the number of pictures already there. For example, three pictures
        // plus three new ones make 6 > 5, so nothing is uploaded.
        if (list.size() - 1 + images.size() > 5) {
            Utils.showToast(this, "最多只能上传5张图片");
            return;
        }
        LoadingDataView.getInstance().showProgressDialog(this);
        new UserUploadPresenter() {
            @Override
            public void onSuccess(UploadResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(ReturnResetApplyActivity.this);
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    // imagePaths is swapped for this batch's local paths, which delete takes to be
                    // the tail of list. Its offset arithmetic assumes data.result has one path per
                    // selected image.
                    imagePaths.clear();
                    imagePaths.addAll(images);
                    // The marker is taken off before appending and put back after, so the uploaded
                    // paths land before it and it stays last.
                    list.remove(list.size() - 1);
                    list.addAll(data.result);
                    list.add("add");
                    saveCommentImageAdapter.setData(list);
                    Utils.showToast(ReturnResetApplyActivity.this, "上传成功");
                } else {
                    Utils.showToast(ReturnResetApplyActivity.this, "图片上传失败!");
                }
            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                Utils.showToast(ReturnResetApplyActivity.this, "图片上传失败!");
                LoadingDataView.getInstance().hideProgressDialog(ReturnResetApplyActivity.this);
            }

            @Override
            public ArrayList<FileParams> getFileParams() {
                ArrayList<FileParams> list = new ArrayList<>();
                for (String path : images) {
                    // Each picked file is sent under the form field "files" with a random UUID
                    // name ending in ".png".
                    list.add(new FileParams(path, "files", UUID.randomUUID() + ".png"));
                }
                return list;
            }
        }.async();
    }

    /**
     * Set to 3 by getOrderDetail when the status is not 4, otherwise by the type dialog. It stays
     * 0 if neither happens.
     */
    int returnType;

    /**
     * Checks type, description, contact name and phone in that order, and stops with a toast at
     * the first one that is blank after trimming.
     */
    private void applyReturn() {
        if (U.isNull(return_type.getText().toString().trim())) {
            ToastHelper.show("请选择服务类型");
            return;
        }
        if (U.isNull(question_tv.getText().toString().trim())) {
            ToastHelper.show("问题描述不能为空");
            return;
        }
        if (U.isNull(name.getText().toString().trim())) {
            ToastHelper.show("联系人不能为空");
            return;
        }
        if (U.isNull(mobile.getText().toString().trim())) {
            ToastHelper.show("联系电话不能为空");
            return;
        }
        // Fewer than two entries means at most the marker, so no picture has been uploaded.
        if (list.size() < 2) {
            ToastHelper.show("请至少上传一张图片");
            return;
        }

        LoadingDataView.getInstance().showProgressDialog(this);
        new OrderReturnResetApplyPresenter() {
            @Override
            public OrderReturnApplyParam param() {
                OrderReturnApplyParam orderReturnApplyParam = new OrderReturnApplyParam();
                orderReturnApplyParam.apply_type = returnType;
                orderReturnApplyParam.customer_mobile = mobile.getText().toString();
                orderReturnApplyParam.customer_name = name.getText().toString();
                orderReturnApplyParam.description = question_tv.getText().toString();
                orderReturnApplyParam.apply_id = String.valueOf(returnDetailResult.apply_id);
                ArrayList<String> arrayList = new ArrayList<>();
                // The "add" marker is dropped, so only real picture paths are sent.
                if (Utils.notNullWithListSize(list)) {
                    for (String value : list) {
                        if (!value.equals("add")) {
                            arrayList.add(value);
                        }
                    }
                }
                orderReturnApplyParam.pics = arrayList;
                return orderReturnApplyParam;
            }

            @Override
            public void onSuccess(TResult baseResult) {
                super.onSuccess(baseResult);
                LoadingDataView.getInstance().hideProgressDialog(ReturnResetApplyActivity.this);
                if (com.velletra.mobile.client.T.isSuccess(baseResult)) {
                    ToastHelper.show("申请成功");
                    // The screen closes only on success. On failure it stays open with the entered
                    // data so the user can try again.
                    ReturnResetApplyActivity.this.finish();
                } else {
                    ToastHelper.show("申请失败");
                }
            }

            @Override
            public void onFail(Exception ex) {
                super.onFail(ex);
                LoadingDataView.getInstance().hideProgressDialog(ReturnResetApplyActivity.this);
                ToastHelper.show("申请失败");
            }
        }.async();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.goback_btn, R.id.return_type, R.id.apply_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goback_btn:
                finish();
                break;
            case R.id.apply_btn:
                applyReturn();
                break;
            case R.id.return_type:
                // The dialog opens only after the order has loaded and its status is 4. Otherwise
                // the type is already fixed to refund and the tap does nothing.
                if (Utils.notNull(orderDetail)) {
                    if (orderDetail.order_status == 4) {
                        ReturnTypeSelectDialog.show(this, new ReturnTypeSelectDialog.onSelectListener() {
                            @Override
                            public void onSelect(int type, String name) {
                                // The picked type replaces returnType, and the label shows its
                                // name, which also satisfies applyReturn's type check.
                                returnType = type;
                                return_type.setText("已选择 " + name);
                            }

                            @Override
                            public int getOrderStatus() {
                                return orderDetail.order_status;
                            }
                        });
                    }

                }

                break;
        }
    }
}
