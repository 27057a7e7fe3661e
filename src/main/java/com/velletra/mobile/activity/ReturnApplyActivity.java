/*
 * An after-sales return application screen for one order. It is launched with an order id and a
 * level, loads the order detail through a presenter, and shows the order and store info with the
 * contact name and mobile prefilled. The user picks a return type, which is only selectable when
 * order_status is 4, writes a description, and attaches up to 5 photos that are uploaded as soon
 * as they are picked. Uploaded URLs live in list, always followed by one "add" placeholder, while
 * imagePaths holds the local paths of the last batch. applyReturn validates the form and submits
 * every non-placeholder entry.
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
import com.velletra.mobile.adapter.OrderStoreAdapter;
import com.velletra.mobile.adapter.SaveCommentImageAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.OrderDetailResult;
import com.velletra.mobile.model.OrderListResult;
import com.velletra.mobile.model.UploadResult;
import com.velletra.mobile.presenter.OrderDetailPresenter;
import com.velletra.mobile.presenter.OrderReturnApplyPresenter;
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

public class ReturnApplyActivity extends BaseActivity implements SaveCommentImageAdapter.ImageSelectListener {

    String orderId;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.order_no)
    TextView order_no;

    @BindView(R.id.order_time)
    TextView order_time;

    @BindView(R.id.store_name)
    TextView store_name;

    @BindView(R.id.store_phone)
    TextView store_phone;

    @BindView(R.id.store_address)
    TextView store_address;

    @BindView(R.id.rl_empty)
    public View rl_empty;

    @BindView(R.id.content_layout)
    public View content_layout;

    @BindView(R.id.return_type)
    TextView return_type;

    @BindView(R.id.question_tv)
    EditText question_tv;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.mobile)
    EditText mobile;

    @OnClick({R.id.return_type, R.id.goback_btn, R.id.apply_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_type:
                // Nothing happens until the detail has loaded. For statuses other than 4,
                // showOrderInfo has already fixed the type to refund (3).
                if (Utils.notNull(orderDetail) && orderDetail.order_status==4) {
                    ReturnTypeSelectDialog.show(this, new ReturnTypeSelectDialog.onSelectListener() {
                        @Override
                        public void onSelect(int type, String name) {
                            returnType = type;
                            // applyReturn checks this label's text, not returnType, when
                            // validating the service type.
                            ReturnApplyActivity.this.return_type.setText("已选择 "+name);
                        }

                        @Override
                        public int getOrderStatus() {
                            return orderDetail.order_status;
                        }
                    });
                }
                break;
            case R.id.goback_btn:
                finish();
                break;
            case R.id.apply_btn:
                applyReturn();
                break;
        }
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.question_recyclerView)
    RecyclerView question_recyclerView;

    /**
     * levle is passed through to OrderDetailPresenter.level() and defaults to 1 when the extra is
     * absent.
     */
    int levle;

    SaveCommentImageAdapter saveCommentImageAdapter;

    OrderStoreAdapter orderStoreAdapter;

    OrderListResult.OrderList orderDetail;

    /**
     * returnType stays 0 until the dialog sets it or showOrderInfo forces 3.
     */
    int returnType;

    /**
     * Holds the uploaded image URLs with a single "add" entry kept last, so the upload count is
     * list.size() - 1.
     */
    ArrayList<String> list = new ArrayList<String>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_return_apply;
    }

    public static void start(Context context, String orderId, int levle) {
        // No activity is started when orderId fails Utils.notNull.
        if (Utils.notNull(orderId)) {
            Intent intent = new Intent(context, ReturnApplyActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("levle", levle);
            context.startActivity(intent);
        }
    }

    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("售后申请");
        orderId = getIntent().getStringExtra("orderId");
        levle = getIntent().getIntExtra("levle", 1);
        // The 5 here matches the upload cap enforced in onAdd and onSelectImageCallback.
        setPhotoCount(5);
        setSelecteModel(SelectModel.MULTI);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        question_recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        question_recyclerView.setHasFixedSize(true);
        question_recyclerView.setNestedScrollingEnabled(false);
        saveCommentImageAdapter = new SaveCommentImageAdapter(this, this);
        question_recyclerView.setAdapter(saveCommentImageAdapter);
        // Seeds the placeholder entry so the grid starts with just the add tile.
        list.add("add");
        saveCommentImageAdapter.setData(list);

        LinearLayoutManager progressLinearLayoutManager = new LinearLayoutManager(this);
        progressLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(progressLinearLayoutManager);
        progressLinearLayoutManager.setSmoothScrollbarEnabled(true);
        progressLinearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        orderStoreAdapter = new OrderStoreAdapter(this);
        recyclerView.setAdapter(orderStoreAdapter);
        getOrderDetail();
    }

    private void getOrderDetail() {
        // Both callbacks end in showOrderInfo, which hides this progress dialog, so it is
        // dismissed on success and on failure alike.
        LoadingDataView.getInstance().showProgressDialog(this);
        new OrderDetailPresenter() {
            
            @Override
            protected String id() {
                return orderId;
            }

            @Override
            public void onSuccess(OrderDetailResult data) {
                super.onSuccess(data);
                // orderDetail is only set for a successful result with a non-null body. Otherwise
                // it stays null and showOrderInfo leaves the content hidden.
                if(T.isSuccess(data)&& Utils.notNull(data.result)){
                    orderDetail = data.result;
                }
                showOrderInfo();
            }

            @Override
            protected int level() {
                return levle;
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                showOrderInfo();
            }
        }.async();
    }

    private void showOrderInfo() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNull(orderDetail)) {
            showContentView(true);
            orderStoreAdapter.setData(orderDetail.stores);
            order_no.setText("订单号：" + orderDetail.order_code);
            order_time.setText("下单时间：" + DateHepler.longToString(orderDetail.create_time, "yyyy-MM-dd HH:mm:ss"));
            store_name.setText("品牌名称：" + orderDetail.store_name);
            store_phone.setText("品牌联系方式：" + orderDetail.store_contacts);
            store_address.setText("品牌地址：" + orderDetail.store_addr);
            // Orders not in status 4 cannot choose a type and are preset to refund with returnType
            // 3.
            if (orderDetail.order_status != 4) {
                return_type.setText("已选择 退款");
                returnType = 3;
            }
            name.setText(orderDetail.nick_name);
            // The mobile field is prefilled only when a logged-in user's info is available.
            if (Utils.notNull(DataCenter.userInfo)) {
                mobile.setText(DataCenter.userInfo.mobile);
            }
        }
    }

    private void showContentView(boolean flag) {
        if (flag) {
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
        if (offset >= 0) {
            imagePaths.remove(offset);
        }
    }

    @Override
    public void onAdd() {
        // A size of 6 means 5 uploads plus the placeholder, the cap.
        if (list.size() >= 6) {
            Utils.showToast(this, "最多只能上传5张图片");
        } else {
            checkPhotoPremission();
        }
    }

    @Override
    public void onSelectImageCallback(final ArrayList<String> images) {
        // list.size() - 1 is the number already uploaded. With 3 uploaded and 3 more selected, 3 +
        // 3 = 6 > 5, so the whole batch is rejected before any upload.
        if (list.size() - 1 + images.size() > 5) {
            Utils.showToast(this, "最多只能上传5张图片");
            return;
        }
        LoadingDataView.getInstance().showProgressDialog(this);
        new UserUploadPresenter() {

            @Override
            public void onSuccess(UploadResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(ReturnApplyActivity.this);
                if (T.isSuccess(data)) {
                    // imagePaths is replaced with just this batch, which is the assumption
                    // delete's offset arithmetic relies on.
                    imagePaths.clear();
                    imagePaths.addAll(images);
                    // The placeholder is removed, the server's result strings are appended, and
                    // the placeholder is re-added so it stays last.
                    list.remove(list.size() - 1);
                    list.addAll(data.result);
                    list.add("add");
                    saveCommentImageAdapter.setData(list);
                    Utils.showToast(ReturnApplyActivity.this, "上传成功");
                } else {
                    Utils.showToast(ReturnApplyActivity.this, "图片上传失败!");
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                Utils.showToast(ReturnApplyActivity.this, "图片上传失败!");
                LoadingDataView.getInstance().hideProgressDialog(ReturnApplyActivity.this);
            }

            @Override
            public ArrayList<FileParams> getFileParams() {
                ArrayList<FileParams> list = new ArrayList<>();
                for (String file : images) {
                    // Each file goes under the form field "files" with a random UUID name ending
                    // in .png.
                    list.add(new FileParams(file, "files", UUID.randomUUID() + ".png"));
                }
                return list;
            }
        }.async();
    }

    private void applyReturn() {
        // Checks run in order and the first failure shows a toast and stops. Only the presence of
        // text is checked, not its format.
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
        // Fewer than 2 entries means nothing besides the "add" placeholder, so no image has been
        // uploaded yet.
        if (list.size()<2) {
            ToastHelper.show("请至少上传一张图片");
            return;
        }
        LoadingDataView.getInstance().showProgressDialog(this);
        new OrderReturnApplyPresenter() {

            @Override
            public OrderReturnApplyParam param() {
                // The request is built from the fields' current text, untrimmed, unlike the
                // trimmed checks above. pics is every list entry except "add".
                OrderReturnApplyParam param = new OrderReturnApplyParam();
                param.apply_type = returnType;
                param.customer_mobile = mobile.getText().toString();
                param.customer_name = name.getText().toString();
                param.description = question_tv.getText().toString();
                param.order_id = orderId;
                ArrayList<String> images = new ArrayList<>();
                if (Utils.notNullWithListSize(list)) {
                    for (String name : list) {
                        if(!name.equals("add")) {
                            images.add(name);
                        }
                    }
                }
                param.pics = images;
                return param;
            }

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(ReturnApplyActivity.this);
                // Only a successful result closes the screen. Failures keep the form so the user
                // can retry.
                if (T.isSuccess(data)) {
                    ToastHelper.show("申请成功");
                    finish();
                } else {
                    ToastHelper.show("申请失败");
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                LoadingDataView.getInstance().hideProgressDialog(ReturnApplyActivity.this);
                ToastHelper.show("申请失败");
            }
        }.async();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
