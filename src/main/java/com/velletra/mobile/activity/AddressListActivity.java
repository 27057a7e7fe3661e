/*
 * Lists the user's shipping addresses. From the list the user can pick one to return to the
 * caller, add one, edit or delete one, or mark one as the default. Callers start it for a result
 * with the currently selected address and an origin string, and the adapter reads both back
 * through getSelectedAddress and getFromWhere. The list is fetched in onResume, so it loads on
 * first show and again whenever the create or edit screen closes. It is also refetched after a
 * successful delete or default change.
 */
package com.velletra.mobile.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.AddressListAdapter;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.model.AddressListResult;
import com.velletra.mobile.presenter.AddressDefalutPresenter;
import com.velletra.mobile.presenter.AddressDeletePresenter;
import com.velletra.mobile.presenter.AddressListPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ComnmAlertDialog;
import com.velletra.mobile.view.LoadingDataView;

import java.util.ArrayList;

import welriro.rio.helper.ToastHelper;

public class AddressListActivity extends BaseActivity implements AddressListAdapter.OnAddressListener {
    @BindView(R.id.title)
    public TextView title;
    //空的布局
    @BindView(R.id.empty_layout)
    View empty_view;
    @BindView(R.id.empty_icon)
    ImageView empty_icon;
    @BindView(R.id.empty_content)
    TextView empty_content;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    AddressListAdapter mSettlementAddressAdapter;
    /**
     * This list is reused between fetches. It is cleared and refilled on each success and left as
     * it was on failure.
     */
    ArrayList<AddressListResult.Address> addressBeans = new ArrayList<>();

    /**
     * Request code passed to startActivityForResult; the caller can match it in onActivityResult.
     */
    public static final int ADDRESS_SELECT_REQUEST_CODE = 999;
    AddressListResult.Address mSelectedAddressBean = null;
    String fromWhere;

    /**
     * selectedAddressBean may be null. The extra is then absent when read, and
     * mSelectedAddressBean stays null.
     */
    public static void start(Activity activity, AddressListResult.Address selectedAddressBean, String fromWhere) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("selectedAddressBean", selectedAddressBean);
        intent.putExtra("fromWhere", fromWhere);
        activity.startActivityForResult(intent, ADDRESS_SELECT_REQUEST_CODE);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_normal_address_list;
    }

    @Override
    public void initData() {
        title.setText("收货地址");
        title.setVisibility(View.VISIBLE);
        empty_icon.setImageResource(R.drawable.icon_address_empty);
        empty_content.setText("暂无收货地址哦～");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mSettlementAddressAdapter = new AddressListAdapter(this);
        mSettlementAddressAdapter.setAddressListener(this);
        mRecyclerview.setAdapter(mSettlementAddressAdapter);
        if (Utils.notNull(getIntent()) && Utils.notNull(getIntent().getSerializableExtra("selectedAddressBean"))) {
            mSelectedAddressBean = (AddressListResult.Address) getIntent().getSerializableExtra("selectedAddressBean");
        }

        // Null when the caller supplied no origin string.
        fromWhere = getIntent().getStringExtra("fromWhere");
    }

    /**
     * onResume runs on first display and on every return from AddressCreateActivity, so edits made
     * there show up here. Each call shows the progress dialog and starts a new request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getListData();
    }

    private void getListData() {
        LoadingDataView.getInstance().showProgressDialog(this);
        new AddressListPresenter() {
            @Override
            public void onSuccess(AddressListResult data) {
                super.onSuccess(data);
                // The list is cleared before the success check. A response that is not successful,
                // or has no items, therefore shows the empty state instead of old rows.
                addressBeans.clear();
                if (com.velletra.mobile.client.T.isSuccess(data) &&
                        Utils.notNull(data.result) &&
                        Utils.notNullWithListSize(data.result.items)) {
                    addressBeans.addAll(data.result.items);
                }
                showAddressInfo();
            }

            // On failure the previous contents stay and are shown again. Both paths call
            // showAddressInfo because it also hides the progress dialog.
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                showAddressInfo();
            }

            @Override
            public String limit() {
                return "50";
            }

            @Override
            public String offset() {
                //从0开始
                return "0";
            }

            @Override
            public String order() {
                return null;
            }
        }.async();
    }

    /**
     * On success the list is refetched so the new default shows. A response that is not successful
     * only hides the progress dialog and shows no message.
     */
    private void setDefalutAddress(final String address_id) {
        LoadingDataView.getInstance().showProgressDialog(this);
        new AddressDefalutPresenter() {
            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                ToastHelper.show("设置默认地址失败");
                LoadingDataView.getInstance().hideProgressDialog(AddressListActivity.this);
            }

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(AddressListActivity.this);
                if (com.velletra.mobile.client.T.isSuccess(data)) {
                    getListData();
                    ToastHelper.show("设置默认地址成功");
                }
            }

            @Override
            public String id() {
                return address_id;
            }

        }.async();
    }

    /**
     * With a non-empty result the adapter gets the same list instance each time. With an empty
     * result the adapter keeps its old data, but the list is hidden behind the empty view.
     */
    private void showAddressInfo() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if (Utils.notNullWithListSize(addressBeans)) {
            mSettlementAddressAdapter.setData(addressBeans);
            empty_view.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
        } else {
            empty_content.setText("暂无地址列表");
            empty_view.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.create_btn, R.id.goback_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_btn:
                AddressCreateActivity.start(this);
                break;
            case R.id.goback_btn:
                this.finish();
                break;
        }
    }

    /**
     * Back finishes the list without setResult, as goback_btn does. The caller therefore gets
     * RESULT_CANCELED unless a row was picked.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 适配器回调部分
     **/
    @Override
    public void setSelectedAddress(AddressListResult.Address address) {
        Intent intent = new Intent();
        intent.putExtra("ADDRESS_RESPONSE", address);
        //如果地址列表点击了，就进行选择，
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void editAddress(AddressListResult.Address address) {
        // Opens the form in edit mode; onResume refetches the list when the form closes.
        AddressCreateActivity.start(this, address);
    }

    @Override
    public void setDefalutAddress(final AddressListResult.Address address) {
        if (Utils.notNull(address)) {
            ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(this)
                    .setMessage("确定要设为默认地址吗")
                    .setNegativeButton("消取", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setDefalutAddress(address.id);
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(true).build();
            dialog.show();
        }
    }

    @Override
    public void delAddress(final AddressListResult.Address mAddressBean) {
        ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(this)
                .setMessage("是否删地址")
                .setNegativeButton("消取", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoadingDataView.getInstance().showProgressDialog(AddressListActivity.this);
                        new AddressDeletePresenter() {
                            @Override
                            public void onSuccess(TResult data) {
                                super.onSuccess(data);
                                LoadingDataView.getInstance().hideProgressDialog(AddressListActivity.this);
                                if (com.velletra.mobile.client.T.isSuccess(data)) {
                                    ToastHelper.show("删除成功");
                                    getListData();
                                } else {
                                    if (Utils.notNull(data.message)) {
                                        ToastHelper.show(data.message);
                                    } else {
                                        ToastHelper.show("删除失败");
                                    }
                                }
                            }

                            @Override
                            public void onFail(Exception exception) {
                                super.onFail(exception);
                                LoadingDataView.getInstance().hideProgressDialog(AddressListActivity.this);
                                ToastHelper.show("删除失败");
                            }

                            @Override
                            public String id() {
                                return mAddressBean.id;
                            }
                        }.async();
                    }
                })
                .setCancelable(true).build();
        dialog.show();

    }

    @Override
    public AddressListResult.Address getSelectedAddress() {
        return mSelectedAddressBean;
    }

    @Override
    public String getFromWhere() {
        return fromWhere;
    }

}
