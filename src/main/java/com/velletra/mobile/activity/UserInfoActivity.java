/*
 * Loads, shows and edits the current user's profile. initData starts a UserInfoPresenter fetch
 * that fills the userInfo field, and showUserInfo copies that object into the views. The name
 * watcher and the region, sex and birthday pickers write their changes back into the same object
 * and redraw it. Apart from the empty-name check, save() sends what is in userInfo rather than
 * what the views show, as field_code/value items through UserInfoUpdatePresenter. Every edit and
 * save is dropped until the fetch has set userInfo, so the load must succeed before anything can
 * change.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.client.TResult;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.RegionBeanResult;
import com.velletra.mobile.model.UserInfoResult;
import com.velletra.mobile.model.WheelBean;
import com.velletra.mobile.presenter.UserInfoPresenter;
import com.velletra.mobile.presenter.UserInfoUpdatePresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.BirthdaySelectPopupWindow;
import com.velletra.mobile.view.LoadingDataView;
import com.velletra.mobile.view.RegionSelectDialog;
import com.velletra.mobile.view.RoundedImageView;
import com.velletra.mobile.view.SexSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import welriro.rio.core.U;
import welriro.rio.helper.ToastHelper;
import welriro.rio.helper.json.G;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name_tv)
    EditText name_tv;
    @BindView(R.id.user_image)
    RoundedImageView user_image;
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.region_tv)
    TextView region_tv;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.brith_day_layout)
    LinearLayout brith_day_layout;
    @BindView(R.id.content_layout)
    View content_layout;
    
    /**
     * Stays null until a successful load. Every edit handler and save() check it first. After a
     * load it is the same object as DataCenter.userInfo, so in-place edits made here are also
     * visible through DataCenter before any save.
     */
    UserInfoResult.UserInfo userInfo;

    public static void start(Context context){
        Intent intent = new Intent(context,UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setText("个人信息");
        title.setVisibility(View.VISIBLE);
        // Each text change copies the whole field into userInfo.name, and save() sends that value.
        // showUserInfo's setText also fires this watcher, which just writes the same name back.
        name_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(Utils.notNull(userInfo)){
                    userInfo.name = s.toString();
                }
            }
        });
        getUserInfo();
    }

    private void getUserInfo() {

        // The dialog opened here is hidden in showUserInfo, which both onSuccess and onFail call,
        // so it closes on either outcome.
        LoadingDataView.getInstance().showProgressDialog(this);
        new UserInfoPresenter(){

            @Override
            public String id() {
                return "0";
            }

            @Override
            public void onSuccess(UserInfoResult data) {
                super.onSuccess(data);
                // Only a successful response with a non-null result replaces userInfo. Otherwise
                // the previous value (null on a first load) is kept, and showUserInfo then only
                // hides the dialog.
                if(com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)){
                    userInfo = data.result;
                    DataCenter.userInfo = userInfo;
                }
                showUserInfo();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                showUserInfo();
            }
        }.async();
    }

    /**
     * Hides the progress dialog and redraws every field from userInfo. The pickers also call it
     * after each change, when no dialog was opened, purely to refresh the views.
     */
    private void showUserInfo() {
        LoadingDataView.getInstance().hideProgressDialog(this);
        if(Utils.notNull(userInfo)){
            name_tv.setText(userInfo.name);
            com.velletra.mobile.client.T.setImage(user_image,userInfo.head_pic);
            phone_tv.setText(userInfo.mobile);
            // Only the value 1 maps to the first label; 0 or any other number shows the second
            // label.
            sex_tv.setText(userInfo.sex==1 ? "男" : "女");
            // The region parts are joined with no separator and null parts are skipped. For
            // example, province "A", a null city and section "C" give "AC".
            StringBuffer s = new StringBuffer();
            if(Utils.notNull(userInfo.province)){
                s.append(userInfo.province);
            }
            if(Utils.notNull(userInfo.city)){
                s.append(userInfo.city);
            }
            if(Utils.notNull(userInfo.section)){
                s.append(userInfo.section);
            }
            region_tv.setText(s.toString());
            
            if(Utils.notNull(userInfo.birthday)){
                birthday.setText(userInfo.birthday);
                brith_day_layout.setEnabled(true);
            }else
                brith_day_layout.setEnabled(true);
        }
    }

    /**
     * 保存用户信息
     */
    private void save() {
        // This reads the field text, while the value actually sent is userInfo.name, which the
        // watcher keeps equal to it.
        if(U.isNull(name_tv.getText().toString())){
            ToastHelper.show("姓名不能为空");
            return;
        }
        // Without a loaded userInfo there is nothing to build the request from, so saving fails at
        // once without a network call.
        if(!Utils.notNull(userInfo)){
            ToastHelper.show("修改失败");
            return;
        }
        LoadingDataView.getInstance().showProgressDialog(this);
        new UserInfoUpdatePresenter(){

            @Override
            public UserInfoUpdateParam param() {
                UserInfoUpdateParam param = new UserInfoUpdateParam();
                ArrayList<UserInfoParamItem> list = new ArrayList<>();
                UserInfoParamItem name = new UserInfoParamItem();
                name.field_code="name";
                name.value = userInfo.name;
                list.add(name);
                UserInfoParamItem mobile = new UserInfoParamItem();
                mobile.field_code="mobile";
                mobile.value = userInfo.mobile;
                list.add(mobile);
                UserInfoParamItem sex = new UserInfoParamItem();
                sex.field_code="sex";
                sex.value = String.valueOf(userInfo.sex);
                list.add(sex);
                UserInfoParamItem region = new UserInfoParamItem();
                // The region goes out as a single "area" item whose value is a JSON object holding
                // the three names and their three codes, filled by the region picker or the loaded
                // profile.
                region.field_code="area";
                Map<String, String> map = new HashMap<>();
                map.put("province",userInfo.province);
                map.put("province_code",userInfo.province_code);
                map.put("city",userInfo.city);
                map.put("city_code",userInfo.city_code);
                map.put("section",userInfo.section);
                map.put("section_code",userInfo.section_code);
                region.value = G.toJson(map);
                list.add(region);
                UserInfoParamItem birthday = new UserInfoParamItem();
                birthday.field_code="birthday";
                birthday.value = String.valueOf(userInfo.birthday);
                list.add(birthday);
                param.items=list;
                return param;
            }

            @Override
            public void onSuccess(TResult data) {
                super.onSuccess(data);
                // A reply counts as saved only when T.isSuccess accepts it; any other reply is
                // treated as a failure.
                saveResult(com.velletra.mobile.client.T.isSuccess(data));
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                saveResult(false);
            }
        }.async();
    }
    
    /**
     * On success the screen closes; on failure a toast is shown and the user stays on the screen.
     * Either way the dialog opened in save() is hidden.
     */
    private void saveResult(boolean result){
        if(result){
            finish();
        }else
            ToastHelper.show("修改失败");
        LoadingDataView.getInstance().hideProgressDialog(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A single ButterKnife handler serves all five views, which are told apart by their view id.
     */
    @OnClick({R.id.goback_btn,R.id.region_layout,R.id.save,R.id.sex_layout,R.id.brith_day_layout})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.goback_btn:
                finish();
                break;
            case R.id.region_layout:
                // The picker returns three region beans. The text of each becomes the display name
                // and its val becomes the code stored alongside it.
                RegionSelectDialog.show(this, new RegionSelectDialog.onRegionSelectListener() {
                    @Override
                    public void onSelect(RegionBeanResult.RegionBean province, RegionBeanResult.RegionBean city, RegionBeanResult.RegionBean area) {
                        if(!Utils.notNull(userInfo)) return;
                        userInfo.province = province.text;
                        userInfo.province_code = province.val;
                        userInfo.city = city.text;
                        userInfo.city_code = city.val;
                        userInfo.section = area.text;
                        userInfo.section_code = area.val;
                        showUserInfo();
                    }
                });
                break;
            case R.id.save:
                save();
                break;
            case R.id.sex_layout:
                SexSelectDialog.show(this, new SexSelectDialog.onSelectListener() {
                    @Override
                    public void onSelect(int sex) {
                        if(!Utils.notNull(userInfo)) return;
                        userInfo.sex = sex;
                        showUserInfo();
                    }
                });
                break;
            case R.id.brith_day_layout:
                // The popup is seeded with the birthday currently shown. The chosen parts are
                // joined with dashes exactly as received, so "1990", "05", "01" becomes
                // "1990-05-01".
                BirthdaySelectPopupWindow birthdaySelectPopupWindow = new BirthdaySelectPopupWindow(this, new BirthdaySelectPopupWindow.SelectedListtener() {
                    @Override
                    public void onSelect(WheelBean wheelBean) {

                    }

                    @Override
                    public void onBirthDaySelect(String year, String month, String day) {
                        if(!Utils.notNull(userInfo)) return;
                        userInfo.birthday = year+"-"+month+"-"+day;
                        showUserInfo();
                    }
                },birthday.getText().toString());
                // The popup is anchored to the bottom of the window that holds content_layout.
                birthdaySelectPopupWindow.showAtLocation(content_layout, Gravity.BOTTOM,0,0);
                break;
        }
    }
}
