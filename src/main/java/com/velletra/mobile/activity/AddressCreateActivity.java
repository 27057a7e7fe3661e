/*
 * Shows a form that creates a new shipping address, or edits an existing one passed in through the
 * launching Intent, and can also delete the edited one. initData reads the optional address extra,
 * fills the form from it, and sets the title and delete button to match the mode. The region
 * picker reports its choice through onSelect into three selection fields. saveAddressInfo later
 * copies those fields onto an address and sends it through createOrUpdateAddress. A successful
 * save or delete closes the screen, while a failure leaves it open and shows a toast.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.model.AddressListResult;
import com.velletra.mobile.model.RegionBeanResult;
import com.velletra.mobile.presenter.AddressDeletePresenter;
import com.velletra.mobile.presenter.AddressUpdatePresenter;
import com.velletra.mobile.utils.AndroidUtils;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ComnmAlertDialog;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.mobile.view.RegionSelectDialog;

import welriro.rio.helper.ToastHelper;

/**
 * The activity passes itself to RegionSelectDialog.show as the listener, so the dialog hands its
 * selection straight back through onSelect.
 */
public class AddressCreateActivity extends BaseActivity implements RegionSelectDialog.onRegionSelectListener {

    @BindView(R.id.news_address_addressee_name)
    public EditText news_address_addressee_name;
    @BindView(R.id.news_address_addressee_phone)
    public EditText news_address_addressee_phone;
    /**
     * Holds the chosen region as space-separated names. saveAddressInfo treats it as required, so
     * it must be non-blank before saving.
     */
    @BindView(R.id.news_address_addressee_add)
    public TextView news_address_addressee_add;
    @BindView(R.id.news_address_addressee_detailed)
    public TextView news_address_addressee_detailed;
    @BindView(R.id.title)
    public TextView title;
    /**
     * Shown only in edit mode; see initTitle.
     */
    @BindView(R.id.del_address)
    public View del_address;


    @Override
    public int getContentViewId() {
        return R.layout.activity_create_address;
    }


    /**
     * Opens the form in create mode, because no address extra is added.
     */
    public static void start(Context context) {
        start(context, null);
    }

    /**
     * Stores the address as a Serializable extra under the key that initData reads back. When
     * addressBean is null no extra is added, and the form opens in create mode.
     */
    public static void start(Context context, AddressListResult.Address addressBean) {

        Intent intent = new Intent(context, AddressCreateActivity.class);
        if (Utils.notNull(addressBean)) {
            intent.putExtra("addressBean", addressBean);
        }
        context.startActivity(intent);

    }


    /**
     * Non-null only in edit mode. It is the object that is changed and sent on save, and its id is
     * used for deletion.
     */
    private AddressListResult.Address mAddressBean = null;

    @Override
    public void initData() {

        // The extra is read twice, once for the null check and once for the cast. setAddressInfo
        // must come after the assignment because it dereferences mAddressBean.
        if (Utils.notNull(getIntent().getSerializableExtra("addressBean"))) {
            mAddressBean = (AddressListResult.Address) getIntent().getSerializableExtra("addressBean");
            setAddressInfo();
        }
        // Runs in both modes after any prefill, so the title and delete button follow whether
        // mAddressBean was set.
        initTitle();
    }

    private void initTitle() {
        title.setVisibility(View.VISIBLE);
        if (Utils.notNull(mAddressBean)) {
            title.setText("编辑地址");
            del_address.setVisibility(View.VISIBLE);
        } else {
            title.setText("增加新地址");
            del_address.setVisibility(View.GONE);
        }
    }

    /**
     * Requires mAddressBean to be non-null. The cursor is moved to the end of the prefilled name
     * so typing continues after it.
     */
    public void setAddressInfo() {
        //回显收货地址的设置
        setRegionInfo(mAddressBean);
        news_address_addressee_name.setText(mAddressBean.receiver);
        news_address_addressee_name.setSelection(news_address_addressee_name.getText().toString().length());
        news_address_addressee_phone.setText(mAddressBean.mobile);
        news_address_addressee_detailed.setText(mAddressBean.address);
    }


    /**
     * For province "P", city "C" and section "S" the label is "P C S". With a null section it is
     * "P C " with a trailing space, which the trim in saveAddressInfo removes.
     */
    private void setRegionInfo(AddressListResult.Address addressBean) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(addressBean.province).append(" ").append(addressBean.city).append(" ");
        if (Utils.notNull(addressBean.section)) {
            stringBuilder.append(addressBean.section);
        }
        news_address_addressee_add.setText(stringBuilder);
    }

    /**
     * Checks the fields in this order: name, phone presence, phone format, region, detail. It
     * stops at the first failure with one toast, so a tap shows at most one message.
     */
    private void saveAddressInfo() {


        String addresseeName = news_address_addressee_name.getText().toString().trim();
        if (TextUtils.isEmpty(addresseeName)) {
            ToastHelper.show("请填写收货人姓名");
            return;
        }

        String addresseePhone = news_address_addressee_phone.getText().toString().trim();
        if (TextUtils.isEmpty(addresseePhone)) {
            ToastHelper.show("请输入收件人手机号码");
            return;
        }
        if (!Utils.checkMobileNumber(addresseePhone)) {
            ToastHelper.show("手机号输入格式错误");
            return;
        }

        // Region is checked through its label text, not through the selection fields. In edit mode
        // setRegionInfo already filled the label, so saving works without reopening the picker.
        String addresseeRegion = news_address_addressee_add.getText().toString().trim();
        if (TextUtils.isEmpty(addresseeRegion)) {
            ToastHelper.show("请选择省市区");
            return;
        }
        String addresseeDetailed = news_address_addressee_detailed.getText().toString().trim();
        if (TextUtils.isEmpty(addresseeDetailed)) {
            ToastHelper.show("请输入详细地址");
            return;
        }

        // In edit mode, only the region parts picked in this session overwrite the stored names
        // and codes. Parts that were not picked keep their old values, and the same object is sent
        // with isUpdate true.
        if (Utils.notNull(mAddressBean)) {
            if (Utils.notNull(mSelectedProvince)) {
                mAddressBean.province_code = mSelectedProvince.val;
                mAddressBean.province = mSelectedProvince.text;
            }
            if (Utils.notNull(mSelectedCity)) {
                mAddressBean.city_code = mSelectedCity.val;
                mAddressBean.city = mSelectedCity.text;
            }
            if (Utils.notNull(mSelectedArea)) {
                mAddressBean.section_code = mSelectedArea.val;
                mAddressBean.section = mSelectedArea.text;
            }

            mAddressBean.receiver = addresseeName;
            mAddressBean.mobile = addresseePhone;
            mAddressBean.address = addresseeDetailed;
            createOrUpdateAddress(mAddressBean, true);
        } else {
            // Create mode builds a new local address that has the field's name but is not stored
            // in the field, so mAddressBean stays null. Region parts that were never picked stay
            // unset, and is_default is sent as false.
            AddressListResult.Address mAddressBean = new AddressListResult.Address();
            if (Utils.notNull(mSelectedProvince)) {
                mAddressBean.province_code = mSelectedProvince.val;
                mAddressBean.province = mSelectedProvince.text;
            }
            if (Utils.notNull(mSelectedCity)) {
                mAddressBean.city_code = mSelectedCity.val;
                mAddressBean.city = mSelectedCity.text;
            }
            if (Utils.notNull(mSelectedArea)) {
                mAddressBean.section_code = mSelectedArea.val;
                mAddressBean.section = mSelectedArea.text;
            }
            mAddressBean.receiver = addresseeName;
            mAddressBean.mobile = addresseePhone;
            mAddressBean.address = addresseeDetailed;
            mAddressBean.is_default = false;
            createOrUpdateAddress(mAddressBean, false);
        }


    }

    /**
     * Latest picker result, null until onSelect runs. The same three fields are read in both
     * create and edit mode.
     */
    private RegionBeanResult.RegionBean mSelectedProvince;
    private RegionBeanResult.RegionBean mSelectedCity;
    private RegionBeanResult.RegionBean mSelectedArea;

    /**
     * Stores the picked parts and rebuilds the label in the same "province city section" form as
     * setRegionInfo. It expects province and city to be non-null; area may be null and is then
     * left out.
     */
    @Override
    public void onSelect(RegionBeanResult.RegionBean province, RegionBeanResult.RegionBean city, RegionBeanResult.RegionBean area) {
        mSelectedProvince = province;
        mSelectedCity = city;
        mSelectedArea = area;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mSelectedProvince.text).append(" ").append(mSelectedCity.text).append(" ");
        if (Utils.notNull(mSelectedArea)) {
            stringBuilder.append(mSelectedArea.text);
        }
        news_address_addressee_add.setText(stringBuilder);
    }


    //删除地址
    private void deleleAddress() {
        // Deletion applies only to an existing address. In create mode the button is hidden and
        // this call does nothing.
        if (Utils.notNull(mAddressBean)) {
            ComnmAlertDialog dialog = new ComnmAlertDialog.Builder(this)
                    .setMessage("是否删地址")
                    .setNegativeButton("消取", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The confirm dialog closes before the request starts. The progress
                            // dialog then covers the wait until onSuccess or onFail hides it.
                            dialog.dismiss();
                            LoadingDataView.getInstance().showProgressDialog(AddressCreateActivity.this);
                            new AddressDeletePresenter() {
                                @Override
                                public void onSuccess(TResult data) {
                                    super.onSuccess(data);
                                    LoadingDataView.getInstance().hideProgressDialog(AddressCreateActivity.this);
                                    // When the server reports failure, the screen stays open and
                                    // the server's message is preferred over the generic text.
                                    if (com.velletra.mobile.client.T.isSuccess(data)) {
                                        ToastHelper.show("删除成功");
                                        AddressCreateActivity.this.finish();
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
                                    LoadingDataView.getInstance().hideProgressDialog(AddressCreateActivity.this);
                                    ToastHelper.show("删除失败");
                                }

                                @Override
                                public String id() {
                                    // The field is read when the presenter asks for the id, and it
                                    // is non-null here because of the guard above.
                                    return mAddressBean.id;
                                }
                            }.async();
                        }
                    })
                    .setCancelable(true).build();
            dialog.show();

        }
    }

    /**
     * 新增或者更新地址
     */
    private void createOrUpdateAddress(final AddressListResult.Address address, final boolean isUpdate) {
        // A null address sends nothing and shows no progress.
        if (Utils.notNull(address)) {
            LoadingDataView.getInstance().showProgressDialog(this);
            new AddressUpdatePresenter() {
                @Override
                public void onSuccess(TResult data) {
                    // isUpdate only selects the toast wording. Create and update use the same
                    // presenter and call, and the request body comes from param().
                    super.onSuccess(data);
                    LoadingDataView.getInstance().hideProgressDialog(AddressCreateActivity.this);
                    // On a server-side failure the method returns early, keeping the form and its
                    // input open for another try.
                    if (!com.velletra.mobile.client.T.isSuccess(data)) {
                        if (Utils.notNull(data.message)) {
                            ToastHelper.show(data.message);
                        } else if (isUpdate) {
                            ToastHelper.show("修改失败");
                        } else {
                            ToastHelper.show("添加失败");
                        }
                        return;
                    }
                    if (isUpdate) {
                        ToastHelper.show("修改成功");
                    } else {
                        ToastHelper.show("添加成功");
                    }
                    // When this screen was opened from AddressListActivity, that screen reloads
                    // its list in onResume after this one closes.
                    AddressCreateActivity.this.finish();
                }

                @Override
                public void onFail(Exception exception) {
                    super.onFail(exception);
                    LoadingDataView.getInstance().hideProgressDialog(AddressCreateActivity.this);
                    if (isUpdate) {
                        ToastHelper.show("修改失败");
                    } else {
                        ToastHelper.show("添加失败");
                    }
                }

                @Override
                public AddressListResult.Address param() {
                    return address;
                }

            }.async();
        }

    }

    /**
     * One handler serves all four clickable views and dispatches by view id. The keyboard is
     * hidden before the region dialog opens.
     */
    @OnClick({R.id.news_address_addressee_add, R.id.del_address, R.id.create_btn, R.id.goback_btn})
    public void onClickMode(View view) {
        if (view.getId() == R.id.news_address_addressee_add) {
            //所在地选择
            AndroidUtils.hideKeyboard(this);
            RegionSelectDialog.show(this, this);
        } else if (view.getId() == R.id.del_address) {
            //删除地址
            deleleAddress();
        } else if (view.getId() == R.id.create_btn) {
            //保存数据
            saveAddressInfo();
        } else if (view.getId() == R.id.goback_btn) {
            finish();
        }
    }

}
