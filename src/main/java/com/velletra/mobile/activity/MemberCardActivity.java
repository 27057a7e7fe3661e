/*
 * Shows the member card. start() adds the user info to the intent only when it is non-null,
 * together with a QR code string. initData fills the avatar, name, user id, a QR image decoded by
 * Base64Utils from that string, and the card number from the "card_code" preference. When the
 * intent holds no user info, initData leaves every view unfilled, including the QR code. Clicks
 * either go back or open MineCouponActivity.
 */
package com.velletra.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.client.APP;
import com.velletra.mobile.model.UserInfoResult;
import com.velletra.mobile.utils.Base64Utils;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.RoundedImageView;

public class MemberCardActivity extends BaseActivity {


    @BindView(R.id.user_image)
    RoundedImageView user_image;
    @BindView(R.id.pcn_user_name)
    TextView pcn_user_name;
    @BindView(R.id.user_id)
    TextView user_id;
    @BindView(R.id.member_card_qrcode)
    ImageView member_card_qrcode;
    @BindView(R.id.member_card_no)
    TextView member_card_no;

    UserInfoResult.UserInfo useInfo;
    String qrcode;

    public static void start(Context activity,UserInfoResult.UserInfo userInfo,String qrcode) {
        Intent intent = new Intent(activity, MemberCardActivity.class);
        if(Utils.notNull(userInfo)) {
            intent.putExtra("useInfo",userInfo);
        }
        intent.putExtra("qrcode",qrcode);

        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_member_card;
    }

    @Override
    public void initData() {
        if (Utils.notNull(getIntent().getSerializableExtra("useInfo"))) {
            useInfo = (UserInfoResult.UserInfo) getIntent().getSerializableExtra("useInfo");
            qrcode = getIntent().getStringExtra("qrcode");
            // The avatar is drawn with rounded corners sized by the round_3 dimension, read in
            // pixels.
            com.velletra.mobile.client.T.setRoundImage(user_image,useInfo.head_pic,getResources().getDimensionPixelSize(R.dimen.round_3));
            pcn_user_name.setText(useInfo.name);
            user_id.setText(useInfo.user_id);
            member_card_qrcode.setImageBitmap(Base64Utils.stringToBitmap(qrcode));
            // The card number comes from stored preferences rather than the intent; the
            // empty-string prefix turns whatever value is stored into text.
            member_card_no.setText(""+ APP.getPref().getPreference("card_code"));
        }
    }

    @OnClick({R.id.goback_btn,R.id.goto_mine_coupon})
    public void onClickMode(View view) {
        if(view.getId() == R.id.goto_mine_coupon) {
            MineCouponActivity.start(this);
        }
        else if(view.getId() == R.id.goback_btn) {
            finish();
        }
    }
}
