/*
 * Signs the user in through the WeChat SDK. initData registers this activity with EventBus and
 * registers the IWXAPI under the app id from DataCenter, and the login button sends an auth
 * request. The reply comes back later as a WxAuthResponseEvent on the main thread. Its code is
 * exchanged through SessionTokenPresenter for a session id, and IdentityPresenter then decides
 * whether the user must bind a phone. Once a session id is stored, every path ends the activity,
 * and a failed identity lookup clears the session id again. Privacy-consent dialogs store their
 * outcome as a preference flag.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.client.APP;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.event.WxAuthResponseEvent;
import com.velletra.mobile.model.IdentityResult;
import com.velletra.mobile.model.SessionTokenResult;
import com.velletra.mobile.presenter.IdentityPresenter;
import com.velletra.mobile.presenter.SessionTokenPresenter;
import com.velletra.mobile.utils.PreferencesUtils;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.CommonInfoDialog;
import com.velletra.mobile.view.LoadingDataView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.UUID;

import welriro.rio.helper.ToastHelper;

/**
 * 微信登录接口
 */
public class WXLoginActivity extends BaseActivity {

    /**
     * Created in initData, used by auth() to send the request, and unregistered in onDestroy.
     */
    private IWXAPI api;

    @BindView(R.id.title)
    public TextView title;

    public static void start(Context context){
        Intent intent = new Intent(context,WXLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        title.setVisibility(View.VISIBLE);
        title.setText("登录");
        title.setVisibility(View.VISIBLE);

        // This registration lets EventBus deliver WxAuthResponseEvent to onEventMainThread.
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        String appId = DataCenter.getAppId();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, appId, false);
        // 将该app注册到微信
        api.registerApp(appId);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_wxlogin;
    }

    //判断是否展示弹窗
    private void matchPrivateDialog(){
        // The flag defaults to true, so the consent dialog appears until the user agrees once.
        // Agreeing in either dialog stores false.
        boolean isMatched = PreferencesUtils.getBooleanValue("VELLETRA_MATCH_LOGIN_PRIVATE_DIG",true);
        if(!isMatched) return;
        showPrivateProtocolDialog();
    }

    private void showPrivateProtocolDialog(){
        // The consent step has two stages. The first dialog cannot be cancelled, and pressing
        // "disagree" there opens a second dialog with the same text. Pressing "disagree" again
        // closes the login screen.
        CommonInfoDialog.Builder mDialogBuilder = new CommonInfoDialog.Builder(WXLoginActivity.this)
                .setCancelable(false)
                .setMessageWithSpan(getClickableSpan())
                .setTitle("温馨提示")
                .setLeftTxt("不同意")
                .setRightText("同意并继续")
                .setOnClickBtnListener(new CommonInfoDialog.OnClickBtnListener() {
                    @Override
                    public void onLeftClick() {
                        //二次弹窗
                        CommonInfoDialog.Builder mDialogBuilder1 = new CommonInfoDialog.Builder(WXLoginActivity.this)
                                .setCancelable(false)
                                .setMessageWithSpan(getClickableSpan())
                                .setTitle("亲，再考虑一下？")
                                .setLeftTxt("不同意")
                                .setRightText("同意并继续")
                                .setOnClickBtnListener(new CommonInfoDialog.OnClickBtnListener() {
                                    @Override
                                    public void onLeftClick() {
                                        finish();
                                    }

                                    @Override
                                    public void onRightClick() {
                                        PreferencesUtils.setBooleanValue("VELLETRA_MATCH_LOGIN_PRIVATE_DIG",false);
                                    }

                                    @Override
                                    public void onInfoClick() {

                                    }
                                });
                        mDialogBuilder1.build().show();
                    }

                    @Override
                    public void onRightClick() {
                        PreferencesUtils.setBooleanValue("VELLETRA_MATCH_LOGIN_PRIVATE_DIG",false);
                    }

                    @Override
                    public void onInfoClick() {

                    }
                });
        mDialogBuilder.build().show();
    }

    private SpannableString getClickableSpan(){
        // Underlines, colours and makes clickable the part of the text from the first 《 through
        // the first 》. The +1 is needed because the span end is exclusive, so with 《 at 5 and 》 at
        // 12 the spans cover 5 to 13.
        SpannableString spanableInfo = new SpannableString(this.getResources().getString(R.string.splash_private_protocol_info));
        int before_index = spanableInfo.toString().indexOf("《");//需要加下划线的起始位置
        int after_index = spanableInfo.toString().indexOf("》")+1;//需要加下划线的结束位置
        /**加下划线*/
        UnderlineSpan us = new UnderlineSpan();
        spanableInfo.setSpan(us,before_index,after_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        /**加clickspan*/
        String privateProtocolUrl = "https://files.shop.example/upload/app/privacy_policy.html";
        ClickableSpan clickspan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the marked part opens the privacy policy page in WebViewActivity.
                WebViewActivity.start(WXLoginActivity.this, privateProtocolUrl,"隐私协议");
            }
        };
        spanableInfo.setSpan(clickspan,before_index,after_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        /**加ForegroundColorSpan */
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
        spanableInfo.setSpan(foregroundColorSpan,before_index,after_index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    private void auth(){
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope. The state is a fixed prefix plus a random UUID, so each
        // request carries a different value. Nothing in this class compares it against the reply.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test" +  UUID.randomUUID();
        api.sendReq(req);
    }
    
    /**
     * EventBus calls this method by its name on the main thread. An event without a code is
     * ignored, so no dialog is shown and nothing happens.
     */
    public void onEventMainThread(WxAuthResponseEvent event){
        if(Utils.notNull(event.code)){
            LoadingDataView.getInstance().showProgressDialog(this);
            new SessionTokenPresenter(){

                @Override
                public SessionRequestParam param() {
                    SessionRequestParam param = new SessionRequestParam();
                    param.code = event.code;
                    param.appid = DataCenter.getAppId();
                    return param;
                }

                @Override
                public void onSuccess(SessionTokenResult data) {
                    super.onSuccess(data);
                    if(com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)){
                        // The session id is stored before the identity lookup runs. It is cleared
                        // again if that lookup fails.
                        APP.getPref().setSessionId(data.result.session_id);
                        getIdentityInfo(data);
                    }else{
                        // A failed token exchange only hides the dialog and shows a toast, leaving
                        // the login screen open so the user can try again.
                        LoadingDataView.getInstance().hideProgressDialog(WXLoginActivity.this);
                        ToastHelper.show("授权失败");
                    }
                }

                @Override
                public void onFail(Exception exception) {
                    super.onFail(exception);
                    LoadingDataView.getInstance().hideProgressDialog(WXLoginActivity.this);
                    ToastHelper.show("授权失败");
                }
            }.async();
        }
    }

    private void getIdentityInfo(final SessionTokenResult r) {
        new IdentityPresenter(){

            @Override
            public String mobile() {
                return null;
            }

            @Override
            public String share_user_id() {
                return null;
            }

            @Override
            public void onSuccess(IdentityResult data) {
                super.onSuccess(data);

                // The dialog is hidden before branching, so it is closed on every outcome of the
                // lookup.
                LoadingDataView.getInstance().hideProgressDialog(WXLoginActivity.this);

                if(com.velletra.mobile.client.T.isSuccess(data) && Utils.notNull(data.result)){
                    // A never_bind value of 1 sends the user to phone binding, carrying the token
                    // result. Otherwise the user's card_code is saved as a preference when
                    // user_info is present. finish() runs after every branch.
                    if(data.result.never_bind==1){//没有绑定
                        PhoneBindingActivity.start(WXLoginActivity.this,r);
                    }else if(Utils.notNull(data.result.user_info)){
                        APP.getPref().setPreference("card_code",data.result.user_info.card_code);
                    }
                }else{
                    APP.getPref().setSessionId(null);
                    ToastHelper.show("获取身份信息失败");
                }
                finish();
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                LoadingDataView.getInstance().hideProgressDialog(WXLoginActivity.this);
                ToastHelper.show("获取身份信息失败");
                APP.getPref().setSessionId(null);
                finish();
            }
        }.async();
    }

    @OnClick({R.id.goback_btn,R.id.wx_login,R.id.phone_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.goback_btn://返回
                finish();
                break;
            case R.id.wx_login://weixin授权登录
                auth();
                break;
            case R.id.phone_btn:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the API and the EventBus registration made in initData.
        api.unregisterApp();
        EventBus.getDefault().unregister(this);
    }
}
