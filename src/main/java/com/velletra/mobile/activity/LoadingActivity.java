/*
 * Startup screen that asks for privacy agreement before forwarding to the guide or the main
 * screen. If the stored flag says agreement is still needed, a non-cancelable dialog is shown.
 * Refusing shows a second dialog, and refusing again finishes the activity. Agreeing in either
 * dialog clears the flag and calls init, which queues message 0 for two seconds later and lets the
 * next_page button send it at once. The handler then opens GuideActivity on the first run and
 * MainActivity afterwards; onDestroy clears the queued messages.
 */
package com.velletra.mobile.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.velletra.mobile.R;
import com.velletra.mobile.utils.PreferencesUtils;
import com.velletra.mobile.view.CommonInfoDialog;

public class LoadingActivity extends BaseActivity {
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.startup_image)
    public ImageView startup_image;
    /**
     * Uses the looper of the thread that builds the activity, so messages are handled on that
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // A tap and the delayed message, or two taps, move on only once.
                removeMessages(0);
                // 首次启动进入引导页，否则进入首页
                boolean isGuide = PreferencesUtils.getBooleanValue("mall_guide", true);
                if (isGuide) {
                    PreferencesUtils.setBooleanValue("mall_guide", false);
                    GuideActivity.start(LoadingActivity.this);
                    LoadingActivity.this.finish();
                } else {
                    MainActivity.start(LoadingActivity.this);
                    LoadingActivity.this.finish();
                }
            } else if (msg.what == 1) {
            }
        }
    };

    @Override
    public void initData() {
        matchPrivateDialog();
    }


    private void init() {
        // Two seconds is the automatic delay; tapping next_page skips the wait by sending the same
        // message immediately.
        handler.sendEmptyMessageDelayed(0, 2000);
        findViewById(R.id.next_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_loading;
    }

    private void matchPrivateDialog(){
        // Defaults to true, meaning agreement is still needed; it becomes false only in the
        // onRightClick handlers, so later launches skip the dialog.
        boolean matched = PreferencesUtils.getBooleanValue("VELLETRA_MATCH_PRIVATE_DIG",true);
        if(!matched){
            init();
        }else{
            showPrivateProtocolDialog();
        }
    }

    private void showPrivateProtocolDialog(){
        new CommonInfoDialog.Builder(this).setCancelable(false).setMessageWithSpan(getClickableSpan()).setTitle("温馨提示")
                .setLeftTxt("不同意").setRightText("同意并继续").setOnClickBtnListener(new CommonInfoDialog.OnClickBtnListener() {
            @Override
            public void onLeftClick() {
                // A first refusal does not exit; a second dialog with the same text asks again,
                // and only its left button finishes the activity.
                new CommonInfoDialog.Builder(LoadingActivity.this).setCancelable(false).setMessageWithSpan(getClickableSpan()).setTitle("亲，再考虑一下？")
                        .setLeftTxt("不同意").setRightText("同意并继续").setOnClickBtnListener(new CommonInfoDialog.OnClickBtnListener() {
                    @Override
                    public void onLeftClick() {
                        LoadingActivity.this.finish();
                    }

                    @Override
                    public void onRightClick() {
                        PreferencesUtils.setBooleanValue("VELLETRA_MATCH_PRIVATE_DIG",false);
                        init();
                    }

                    @Override
                    public void onInfoClick() {

                    }
                }).build().show();
            }

            @Override
            public void onRightClick() {
                PreferencesUtils.setBooleanValue("VELLETRA_MATCH_PRIVATE_DIG",false);
                init();
            }

            @Override
            public void onInfoClick() {

            }
        }).build().show();
    }

    private SpannableString getClickableSpan() {
        // The span runs from the first 《 to just past the first 》, so the resource text must
        // contain both, in that order. Example: in 请阅读《隐私协议》, 《 is at 3 and 》 at 8, which gives
        // the range 3 to 9 with both brackets included.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.splash_private_protocol_info));
        int before_index = spannableString.toString().indexOf("《");
        int after_index = spannableString.toString().indexOf("》")+1;
        spannableString.setSpan(new UnderlineSpan(), before_index, after_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the underlined title opens the privacy policy in WebViewActivity with the title
        // 隐私协议.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.start(LoadingActivity.this, "https://files.example/upload/app/privacy_policy.html", "隐私协议");
            }
        }, before_index, after_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), before_index, after_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is there because handler is set to null after the first cleanup.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
