/*
 * Binds a phone number to a session before that session is kept. The caller passes a
 * SessionTokenResult, and the user enters a number that is checked before being sent. An
 * IdentityPresenter sends the number with the token's user id. The token's session id is saved in
 * the app preferences only when the reply reports success with never_bind equal to 0. A failed
 * reply, a request error, the back button or the back key each set the stored session id to null
 * instead.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.client.APP;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.IdentityResult;
import com.velletra.mobile.model.SessionTokenResult;
import com.velletra.mobile.presenter.IdentityPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.LoadingDataView;

import welriro.rio.helper.ToastHelper;

public class PhoneBindingActivity extends BaseActivity {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.phone)
    public EditText phone;

    /**
     * This comes from the intent extra, and the callbacks below read its result.user_id and
     * result.session_id fields.
     */
    SessionTokenResult sessionTokenResult;

    public static void start(Context context, SessionTokenResult sessionTokenResult) {
        Intent intent = new Intent(context, PhoneBindingActivity.class);
        intent.putExtra("sessionTokenResult", sessionTokenResult);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("绑定手机号");

        sessionTokenResult = (SessionTokenResult) getIntent().getSerializableExtra("sessionTokenResult");

        phone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action submits the number. Returning false leaves the
                // event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getIdentityInfo();
                }
                return false;
            }
        });


    }

    private void getIdentityInfo() {
        // An empty number and a number rejected by Utils.checkMobileNumber each show a toast and
        // return before any request is made.
        final String mobile = phone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastHelper.show("请输入手机号码");
            return;
        } else if (!Utils.checkMobileNumber(mobile)) {
            ToastHelper.show("手机号输入格式错误");
            return;
        }

        // The progress dialog is shown before the request starts, and both onSuccess and onFail
        // hide it.
        LoadingDataView.getInstance().showProgressDialog(PhoneBindingActivity.this);

        // This anonymous subclass supplies the request inputs through mobile and share_user_id and
        // handles both outcomes, and async starts the request.
        IdentityPresenter identityPresenter = new IdentityPresenter() {

            @Override
            public String mobile() {
                return mobile;
            }

            @Override
            public String share_user_id() {
                return sessionTokenResult.result.user_id;
            }


            @Override
            public void onSuccess(IdentityResult data) {
                super.onSuccess(data);
                LoadingDataView.getInstance().hideProgressDialog(PhoneBindingActivity.this);
                // All three checks must pass, so a success reply with never_bind equal to 1 still
                // takes the failure branch and clears the session id.
                if (T.isSuccess(data) && Utils.notNull(data.result) && data.result.never_bind == 0) {
                    if (Utils.notNull(data.result.user_info)){
                        // card_code is stored only when the reply includes user_info. Otherwise
                        // any earlier value is left as it is.
                        APP.getPref().setPreference("card_code",data.result.user_info.card_code);
                    }

                    // This is the only place the token's session id is saved.
                    APP.getPref().setSessionId(sessionTokenResult.result.session_id);

                    ToastHelper.show("绑定手机号成功");
                }else{
                    APP.getPref().setSessionId(null);
                    ToastHelper.show("绑定手机号失败");
                }
                // The screen closes after any reply, whether the bind succeeded or failed.
                finish();
            }

            @Override
            public void onFail(Exception error) {
                // After a request error the screen stays open, so the user can correct the number
                // and try again.
                super.onFail(error);
                APP.getPref().setSessionId(null);
                LoadingDataView.getInstance().hideProgressDialog(PhoneBindingActivity.this);
                ToastHelper.show("绑定手机号失败");
            }
        };

        identityPresenter.async();

    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_phone;
    }

    @OnClick({
            R.id.goback_btn,
            R.id.ok_btn,
    })
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.goback_btn:
                // Leaving through the back button clears the stored session id, so no session is
                // kept without a bound phone number.
                APP.getPref().setSessionId(null);
                finish();
                break;
            case R.id.ok_btn:
                getIdentityInfo();
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This applies only to the key-down of the back key. It clears the session id and
        // finishes, and returning true consumes the event, while any other key gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            APP.getPref().setSessionId(null);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
