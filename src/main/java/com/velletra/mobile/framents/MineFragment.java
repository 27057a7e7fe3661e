/*
 * Drives the "mine" tab. Each time the fragment resumes it starts three separate async requests
 * (user profile, coupon list and QR code) and fills the bound views from their callbacks. The
 * profile callback starts a further identity request, and that request's result shows or hides the
 * user_type label. The fields userInfo and qrcode carry the latest results over to onClick.
 * onClick sends every click to login when no session id is stored, and some of its targets also
 * wait until those fields are set. Each callback writes only its own views, so the requests can
 * finish in any order.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.AddressListActivity;
import com.velletra.mobile.activity.MemberCardActivity;
import com.velletra.mobile.activity.MineBehavaLogListActivity;
import com.velletra.mobile.activity.MineCommentListActivity;
import com.velletra.mobile.activity.MineCouponActivity;
import com.velletra.mobile.activity.MineLikeActivity;
import com.velletra.mobile.activity.MinePointActivity;
import com.velletra.mobile.activity.OrderListActivity;
import com.velletra.mobile.activity.ReturnListActivity;
import com.velletra.mobile.activity.SettingActivity;
import com.velletra.mobile.activity.UserInfoActivity;
import com.velletra.mobile.activity.WXLoginActivity;
import com.velletra.mobile.client.APP;
import com.velletra.mobile.client.T;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.model.IdentityResult;
import com.velletra.mobile.model.MineCouponListResult;
import com.velletra.mobile.model.QrcodeResult;
import com.velletra.mobile.model.UserInfoResult;
import com.velletra.mobile.presenter.IdentityPresenter;
import com.velletra.mobile.presenter.MineCouponListPresenter;
import com.velletra.mobile.presenter.QrcodeCreatePresenter;
import com.velletra.mobile.presenter.UserInfoPresenter;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.RoundedImageView;
import com.velletra.navlib.NavAnnotaion;

import welriro.rio.core.U;

@NavAnnotaion(pageurl = "main/tabs/mine", asStarter = false)
public class MineFragment extends BaseFragment {
    /**
     * Avatar view. It is also a click target, and showUserInfo resets it to the default head
     * drawable when no user is held.
     */
    @BindView(R.id.user_image)
    RoundedImageView user_image;
    //受登录影响的ui元素
    @BindView(R.id.pcn_notlogin)
    TextView pcn_notlogin;
    /**
     * Shown in place of pcn_notlogin whenever userInfo is set. showUserInfo always toggles the two
     * together.
     */
    @BindView(R.id.user_info_layout)
    View user_info_layout;
    @BindView(R.id.pcn_user_name)
    TextView pcn_user_name;
    /**
     * Only the identity callback changes its text and visibility. showUserInfo never touches it.
     */
    @BindView(R.id.user_type)
    TextView user_type;
    @BindView(R.id.user_id)
    TextView user_id;
    @BindView(R.id.like_count)
    TextView like_count;
    @BindView(R.id.member_point)
    TextView member_point;
    /**
     * Written by two paths. The coupon callback writes the item count, and showUserInfo writes
     * "--" when no user is held.
     */
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.pay_btn)
    TextView pay_btn;


    /**
     * Latest profile from UserInfoPresenter, also copied into DataCenter.userInfo. It is replaced
     * only by a response that has a result. A failed or non-success fetch keeps the previous
     * value. It is set to null when T.isLogin() is false.
     */
    UserInfoResult.UserInfo userInfo;


    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    /**
     * Intentionally empty, because loading happens in onResume so the tab repaints each time it
     * returns to the foreground.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        // The three requests do not depend on each other, so their order here does not matter.
        super.onResume();
        getUserInfo();
        getCouponList();
        getQrcode();
    }

    /**
     * QR payload from the last QrcodeCreatePresenter success. In this class it is only ever
     * assigned, never reset. onClick opens the member card only when it is set.
     */
    String qrcode = null;

    private void getQrcode() {
        // Without a stored "card_code" no request is made and qrcode keeps its current value.
        final String content = APP.getPref().getPreference("card_code");
        if (content == null) {
            return;
        }
        new QrcodeCreatePresenter() {

            @Override
            public String content() {
                return content;
            }

            @Override
            public int width() {
                // Width and height ask the presenter for a square 400 by 400 code.
                return 400;
            }

            @Override
            public int height() {
                return 400;
            }

            @Override
            public void onSuccess(QrcodeResult data) {
                super.onSuccess(data);
                // qrcode changes only when T.isSuccess(data) holds and a result is present. No
                // view is updated either way.
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        qrcode = data.result.qrcode;
                    }
                }
            }
        }.async();
    }

    private void getUserInfo() {
        if (T.isLogin()) {
            new UserInfoPresenter() {

                @Override
                public String id() {
                    return "0";
                }

                @Override
                public void onSuccess(UserInfoResult data) {
                    super.onSuccess(data);
                    if (T.isSuccess(data)) {
                        if (Utils.notNull(data.result)) {
                            // The profile is stored both locally and in DataCenter before the
                            // identity request is started with its mobile and user_id.
                            userInfo = data.result;
                            DataCenter.userInfo = userInfo;
                            getIdentityInfo(userInfo.mobile, userInfo.user_id);
                        }
                    }
                    // Runs whatever the outcome, so a non-success response repaints with the
                    // userInfo held before.
                    showUserInfo();
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    // On failure the view is also repainted from the previous userInfo.
                    showUserInfo();
                }
            }.async();
        } else {
            // Without a login no request is made. userInfo is cleared right away so the logged-out
            // state shows at once.
            userInfo = null;
            showUserInfo();
        }
    }

    /**
     * Sends mobile and user_id (the latter as share_user_id). Only a successful result with a
     * result body changes user_type. On failure the label keeps its previous text and visibility.
     */
    private void getIdentityInfo(final String mobile, final String user_id) {
        new IdentityPresenter() {
            @Override
            public String mobile() {
                return mobile;
            }

            @Override
            public String share_user_id() {
                return user_id;
            }

            @Override
            public void onSuccess(IdentityResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        // A null card_type_name hides the label rather than leaving earlier text
                        // showing.
                        if (Utils.notNull(data.result.user_info.card_type_name)) {
                            user_type.setText(data.result.user_info.card_type_name);
                            user_type.setVisibility(View.VISIBLE);
                        } else {
                            user_type.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        }.async();
    }

    /**
     * Switches between the logged-in and logged-out layouts based only on whether userInfo is set.
     */
    private void showUserInfo() {
        if (Utils.notNull(userInfo)) {
            pcn_notlogin.setVisibility(View.GONE);
            user_info_layout.setVisibility(View.VISIBLE);
            pcn_user_name.setText(userInfo.name);//昵称
            user_id.setText("ID:" + userInfo.user_id);
            T.setImage(user_image, userInfo.head_pic);//用户头像
            like_count.setText(String.valueOf(userInfo.product_like_count + userInfo.store_like_count));//点赞个数
            // When U.toInt(userInfo.point) is above zero the raw point value is shown. Otherwise
            // the text is "0".
            if (U.toInt(userInfo.point) > 0) {
                member_point.setText(String.valueOf(userInfo.point));//会员积分
            } else {
                member_point.setText("0");
            }
        } else {
            pcn_notlogin.setVisibility(View.VISIBLE);
            user_info_layout.setVisibility(View.GONE);
            // In the logged-out branch every counter shows "--" and the avatar falls back to the
            // default drawable.
            user_image.setImageResource(R.drawable.icon_head_default);
            like_count.setText("--");//点赞个数
            member_point.setText("--");//会员积分
            coupon.setText("--");//优惠券个数
        }
    }

    /**
     * Asks for one page of coupons with status 1, type -1, limit 100 and offset 0. The shown count
     * is the size of that one page, so it is no more than what a single response returns. This
     * runs whether or not the user is logged in.
     */
    private void getCouponList() {
        new MineCouponListPresenter() {

            @Override
            protected int status() {
                return 1;
            }

            @Override
            protected int type() {
                return -1;
            }

            @Override
            protected int limit() {
                return 100;
            }

            @Override
            protected int offset() {
                return 0;
            }

            @Override
            public void onSuccess(MineCouponListResult data) {
                super.onSuccess(data);
                // Starts at 0, so a non-success response, a missing result or an empty list all
                // show "0". A response with 7 items shows "7".
                int couponCount = 0;
                if (T.isSuccess(data)) {
                    if (Utils.notNull(data.result)) {
                        if (Utils.notNullWithListSize(data.result.items)) {
                            couponCount = data.result.items.size();
                        }
                    }
                }
                coupon.setText("" + couponCount);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // A failed request also shows "0" rather than "--".
                coupon.setText("0");
            }
        }.async();
    }

    /**
     * Every listed id sends its click to this one method, which dispatches on view.getId().
     */
    @OnClick({R.id.user_info_layout, R.id.user_image,
            R.id.pcn_notlogin,
            R.id.coupon_layout,
            R.id.pcn_all_order, R.id.pre_pay_order,
            R.id.pre_receive_order, R.id.mine_comment,
            R.id.return_order, R.id.like_layout,
            R.id.point_layout, R.id.member_scan_layout,
            R.id.address_manager, R.id.setting_img,
            R.id.view_history, R.id.mine_service
    })
    public void onClick(View view) {
        // With no session id stored, every listed click opens WXLoginActivity and skips the
        // switch. As a result, the pcn_notlogin case below is reached only when a session id
        // exists.
        if (U.isNull(APP.getPref().getSessionId())) {
            WXLoginActivity.start(getContext());
            return;
        }
        switch (view.getId()) {
            case R.id.pcn_notlogin:
                WXLoginActivity.start(getContext());
                break;
            case R.id.user_info_layout:
            case R.id.user_image:
                UserInfoActivity.start(getContext());
                break;
            case R.id.coupon_layout://优惠券中心
                MineCouponActivity.start(getContext());
                break;
            case R.id.pcn_all_order://全部订单
                // The three order entries open the same activity and differ only by the integer
                // passed: 0, 1 and 3.
                OrderListActivity.start(getContext(), 0);
                break;
            case R.id.pre_pay_order://待付款
                OrderListActivity.start(getContext(), 1);
                break;
            case R.id.pre_receive_order://待收货
                OrderListActivity.start(getContext(), 3);
                break;
            case R.id.mine_comment://全部评价
                MineCommentListActivity.start(getContext());
                break;
            case R.id.return_order://退货退款列表
                ReturnListActivity.start(getContext());
                break;
            case R.id.like_layout://喜好列表
                MineLikeActivity.start(getContext());
                break;
            case R.id.point_layout://积分列表
                // Does nothing until a profile has loaded, because the point value comes from
                // userInfo.
                if (Utils.notNull(userInfo)) {
                    MinePointActivity.start(getContext(), userInfo.point);
                }
                break;
            case R.id.member_scan_layout://会员扫描
                // Waits for a QR payload. userInfo is passed as currently held.
                if (Utils.notNull(qrcode)) {
                    MemberCardActivity.start(getContext(), userInfo, qrcode);
                }
                break;
            case R.id.address_manager://收货地址页面
                // Passes the activity, not the context, plus two null arguments.
                AddressListActivity.start(getActivity(), null, null);
                break;
            case R.id.setting_img:
                SettingActivity.start(getContext());
                break;
            case R.id.view_history:
                MineBehavaLogListActivity.start(getContext());
                break;
            default:
                break;
        }
    }

}
