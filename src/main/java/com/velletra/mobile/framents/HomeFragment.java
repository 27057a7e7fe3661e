/*
 * Builds the home tab: it sizes the banner and menu images from the screen width, swaps in an
 * empty placeholder when there is no network, and then runs a chain of requests from location to
 * store list to ad list, while also loading user info for logged-in users. The store response
 * fills the online and in-store shops in DataCenter before the store label and banner are drawn,
 * so the ad request runs only after a non-empty store result or a store failure. EventBus
 * registration in initData is paired with unregistration in onDestroy, and a StoreSelectEvent
 * redraws the store label and reloads ads. Menu taps either switch the store type and post a tab
 * event, or open screens that require login.
 */
package com.velletra.mobile.framents;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.velletra.mobile.R;
import com.velletra.mobile.activity.CouponCenterActivity;
import com.velletra.mobile.activity.MainActivity;
import com.velletra.mobile.activity.SeckillProductListActivity;
import com.velletra.mobile.activity.StoreListSelectActivity;
import com.velletra.mobile.activity.WXLoginActivity;
import com.velletra.mobile.adapter.NewViewFlowAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.event.StoreSelectEvent;
import com.velletra.mobile.event.TabEvent;
import com.velletra.mobile.model.AdResult;
import com.velletra.mobile.model.StoreResult;
import com.velletra.mobile.model.UserInfoResult;
import com.velletra.mobile.presenter.AdListPresenter;
import com.velletra.mobile.presenter.StoreListPresenter;
import com.velletra.mobile.presenter.UserInfoPresenter;
import com.velletra.mobile.utils.AndroidUtils;
import com.velletra.mobile.utils.ProtocolHandleHelper;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.ViewFlow;
import com.velletra.mobile.view.ViewHelper;
import com.velletra.navlib.NavAnnotaion;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import welriro.rio.core.BaseApplication;
import welriro.rio.core.U;

@NavAnnotaion(asStarter = true, pageurl = "main/tabs/home")
public class HomeFragment extends BaseFragment implements NewViewFlowAdapter.IAdClickListener, ViewFlow.ViewSwitchListener {
    @BindView(R.id.adViewPager)
    ViewFlow mViewFlow;
    @BindView(R.id.indicator)
    RadioGroup mIndicator;
    @BindView(R.id.adv_layout)
    View mAdvertView;
    @BindView(R.id.location_address)
    TextView location_address;
    @BindView(R.id.store_switch)
    View store_switch;

    @BindView(R.id.content_layout)
    View content_layout;
    @BindView(R.id.empty_layout)
    View empty_layout;

    @BindView(R.id.store_shopping)
    ImageView store_shopping;
    @BindView(R.id.seckill)
    ImageView seckill;
    @BindView(R.id.live)
    ImageView live;
    @BindView(R.id.coupon)
    ImageView coupon;
    @BindView(R.id.online_shopping)
    ImageView online_shopping;

    /**
     * Current banner items; bindAdList replaces this reference, and onSwitched uses its size to
     * map the flow position back to an indicator index.
     */
    ArrayList<AdResult.Ad> adArrayList = new ArrayList<>();


    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be assigned before showCotnentView, which calls showBottomView on it.
        mainActivity = (MainActivity) getActivity();
        EventBus.getDefault().register(this);
        //调整界面
        int margin = getResources().getDimensionPixelSize(R.dimen.app_content_padding);
        // Worked example with a 1080 px screen and a 16 px margin: content_w = 1080 - 32 = 1048,
        // and the banner height is 1048 * 168 / 355 = 495 after integer division.
        int content_w = BaseApplication.getScreenWidth() - margin * 2;
        int ad_content_h = content_w * 168 / 355;

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(content_w, ad_content_h);
        p.leftMargin = margin;
        p.rightMargin = margin;

        p.gravity = Gravity.CENTER;

        mAdvertView.setLayoutParams(p);
        //轮播图
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(content_w, ad_content_h);
        mViewFlow.setLayoutParams(lp);


        //menu
        int menu_content_h = content_w * 360 / 1065;
        LinearLayout.LayoutParams menu_p = new LinearLayout.LayoutParams(content_w, menu_content_h);
        menu_p.topMargin = margin;
        store_shopping.setLayoutParams(menu_p);
        seckill.setLayoutParams(menu_p);
        online_shopping.setLayoutParams(menu_p);

        // The half-width row keeps the two tiles aligned: with content_w = 1048 and margin = 16,
        // the live tile is 524 wide, and the coupon tile is 508 wide plus a 16 px left margin,
        // 1048 in total; both are (524 - 16) * 360 / 510 = 358 tall.
        int menu2_content_h = (content_w / 2 - margin) * 360 / 510;
        LinearLayout.LayoutParams menu2_p = new LinearLayout.LayoutParams(content_w / 2, menu2_content_h);
        menu2_p.topMargin = margin;
        live.setLayoutParams(menu2_p);

        LinearLayout.LayoutParams menu3_p = new LinearLayout.LayoutParams(content_w / 2 - margin, menu2_content_h);
        menu3_p.topMargin = margin;
        menu3_p.leftMargin = margin;
        coupon.setLayoutParams(menu3_p);


        //是否有网
        showCotnentView();
        request();
        getUserInfo();
    }

    /**
     * Uses the cached location only when one exists with a positive latitude; otherwise it goes
     * through checkLocationPermission, and a later location fix reaches responeLocation.
     */
    private void request() {
        if (Utils.notNull(DataCenter.getBdLocation()) && DataCenter.getBdLocation().getLatitude() > 0) {
            getStoreList();
        } else {
            checkLocationPermission();
        }
    }

    @Override
    public void responeLocation(BDLocation bdLocation) {
        //设置当前定位
        DataCenter.setBdLocation(bdLocation);
        //获取门店
        getStoreList();
    }

    private void showCotnentView() {
        // A return value of -100 from isNetworkAvailable is the only case treated as offline; the
        // bottom bar and store switch are hidden together with the content.
        if (AndroidUtils.isNetworkAvailable(getContext()) == -100) {
            //无网络
            empty_layout.setVisibility(View.VISIBLE);
            content_layout.setVisibility(View.GONE);
            mainActivity.showBottomView(false);
            store_switch.setVisibility(View.GONE);
        } else {
            //有网络
            empty_layout.setVisibility(View.GONE);
            content_layout.setVisibility(View.VISIBLE);
            mainActivity.showBottomView(true);
            store_switch.setVisibility(View.VISIBLE);
        }
    }

    //用户信息
    private void getUserInfo() {
        // Skipped entirely when not logged in, so DataCenter.userInfo keeps whatever it held
        // before.
        if (T.isLogin()) {
            new UserInfoPresenter() {
                @Override
                public String id() {
                    return "0";
                }

                @Override
                public void onSuccess(UserInfoResult data) {
                    super.onSuccess(data);
                    // Only a successful response with a non-null result overwrites the shared user
                    // info; failures leave it unchanged.
                    if (T.isSuccess(data) && Utils.notNull(data.result)) {
                        DataCenter.userInfo = data.result;
                    }
                }

                @Override
                public void onFail(Exception exception) {
                    super.onFail(exception);
                }
            }.async();
        }
    }

    //获取门店列表
    private void getStoreList() {
        new StoreListPresenter() {
            @Override
            public void onSuccess(StoreResult data) {
                super.onSuccess(data);
                // If the response is unsuccessful or has no items, nothing more happens here: the
                // store label is not updated and no ad request is sent.
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    //保存线上购物门店
                    for (StoreResult.Store store : data.result.items) {
                        if (store.type == 1) {
                            DataCenter.setOnlineShopping(store);
                            break;
                        }
                    }

                    // Likewise, the first store with type 0 becomes the in-store shopping store.
                    for (StoreResult.Store store : data.result.items) {
                        if (store.type == 0) {
                            DataCenter.setStoreShopping(store);
                            break;
                        }
                    }
                    //默认选择门店购物
                    DataCenter.switchStoreType(true);

                    //显示门店
                    showSelectStore();
                    //获取广告列表
                    getAdData();
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                //获取广告列表
                getAdData();
            }

            @Override
            protected String getLat() {
                // Returns null when no location is cached, which happens when responeLocation has
                // not run yet.
                if (Utils.notNull(DataCenter.getBdLocation())) {
                    return U.toString(DataCenter.getBdLocation().getLatitude());
                }
                return null;
            }

            @Override
            protected String getLng() {
                if (Utils.notNull(DataCenter.getBdLocation())) {
                    return U.toString(DataCenter.getBdLocation().getLongitude());
                }
                return null;
            }

            @Override
            protected int getLimit() {
                // Requests only the first 20 stores, starting at offset 0.
                return 20;
            }

            @Override
            protected int getOffset() {
                return 0;
            }
        }.async();
    }

    //显示门店
    private void showSelectStore() {
        // Does nothing when no current store is set, leaving the previous label text.
        if (Utils.notNull(DataCenter.getCurrentStore())) {
            StoreResult.Store store = DataCenter.getCurrentStore();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(store.name);
            stringBuffer.append("   ");
            // The label is the store name, three spaces, then the distance formatted by
            // U.distanceTokm; the distance is omitted when it is null.
            if (Utils.notNull(store.distance)) {
                stringBuffer.append(U.distanceTokm(store.distance));
            }
            location_address.setText(stringBuffer);
        }
    }

    //广告
    private void getAdData() {
        new AdListPresenter() {
            @Override
            public void onSuccess(AdResult data) {
                super.onSuccess(data);
                if (T.isSuccess(data) && Utils.notNull(data.result) && Utils.notNullWithListSize(data.result.items)) {
                    bindAdList(data.result.items);
                } else {
                    bindAdList(null);
                }
            }

            @Override
            public void onFail(Exception exception) {
                super.onFail(exception);
                bindAdList(null);
            }

            // Both filters are null, so the ad request is not narrowed by agent or store.
            @Override
            public String getAgent_id() {
                return null;
            }

            @Override
            public String getStore_id() {
                return null;
            }
        }.async();
    }

    //绑定广告
    private void bindAdList(ArrayList<AdResult.Ad> list) {
        // Hides the banner and empties the old list before swapping references, so a null or empty
        // new list leaves the banner hidden.
        if (Utils.notNull(adArrayList)) {
            adArrayList.clear();
            mAdvertView.setVisibility(View.GONE);
        }
        this.adArrayList = list;
        if (Utils.notNullWithListSize(adArrayList)) {
            mAdvertView.setVisibility(View.VISIBLE);
            NewViewFlowAdapter adapter = new NewViewFlowAdapter(adArrayList, getContext());
            adapter.setIAdClickListener(this);
            mViewFlow.setAdapter(adapter);
            mViewFlow.setOnViewSwitchListener(this);
            // The side buffer and the indicator dot count both follow the number of ads.
            mViewFlow.setmSideBuffer(adArrayList.size());
            ViewHelper.setIndicatorIcon(mIndicator, adArrayList.size(), getContext());
            // Starting at size * 1000 puts the flow on a multiple of the ad count, so position %
            // size maps it to the first ad; with 3 ads, 3000 % 3 = 0, and there is plenty of room
            // to move backward.
            mViewFlow.setSelection(adArrayList.size() * 1000);
            mViewFlow.startAutoFlowTimer();
        } else {
            mAdvertView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.store_shopping, R.id.seckill, R.id.live, R.id.coupon, R.id.online_shopping, R.id.empty_btn, R.id.switch_address, R.id.location_address})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both shopping entries set the store type in DataCenter and then post TabEvent(1), so
            // the next tab opens in the chosen mode.
            case R.id.store_shopping:
                //门店购物
                DataCenter.switchStoreType(true);
                EventBus.getDefault().post(new TabEvent(1));
                break;
            case R.id.seckill:
                //秒杀
                if (T.isLogin()) {
                    SeckillProductListActivity.start(getContext());
                } else {
                    WXLoginActivity.start(getContext());
                }
                break;
            case R.id.live:
                //直播
                if (T.isLogin()) {
                    //跳转直播小程序
                    Utils.miniProgramPage(getContext(), "pages/live/live");

                } else {
                    WXLoginActivity.start(getContext());
                }
                break;
            case R.id.coupon:
                //优惠劵
                if (T.isLogin()) {
                    CouponCenterActivity.start(getContext());
                } else {
                    WXLoginActivity.start(getContext());
                }
                break;
            case R.id.online_shopping:
                //线上购物
                DataCenter.switchStoreType(false);
                EventBus.getDefault().post(new TabEvent(1));
                break;
            case R.id.empty_btn:
                //重试
                showCotnentView();
                request();
                break;
            case R.id.switch_address:
                //切换至自取点/或自取门店
                StoreListSelectActivity.start(getContext());
                break;
            case R.id.location_address:
                //获取定位
                checkLocationPermission();
                break;
        }
    }

    MainActivity mainActivity;

    public void onEventMainThread(StoreSelectEvent event) {
        // Events without a store are ignored; otherwise the label is redrawn from DataCenter and
        // the ads are reloaded.
        if (Utils.notNull(event.store)) {
            showSelectStore();
            getAdData();
        }
    }


    @Override
    public void onSwitched(View view, int position) {
        try {
            if (mIndicator != null) {
                // Maps the large flow position onto the dots; for example, position 3001 with 3
                // ads checks index 1. Any exception here is printed and swallowed, so a slide
                // change does not stop the screen.
                int newPosition = position % adArrayList.size();
                mIndicator.check(newPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onAdClick(AdResult.Ad result) {
        // Ads without an app_protocol do nothing when tapped; the others are routed through
        // ProtocolHandleHelper.
        if (Utils.notNull(result) && Utils.notNull(result.app_protocol)) {
            ProtocolHandleHelper.getInstance().handleUrl(getContext(), result.app_protocol);
        }
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
