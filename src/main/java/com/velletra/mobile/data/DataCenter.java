/*
 * Process-wide static holder for state shared between screens. It keeps the last location, the
 * current store and the two per-mode stores it is picked from. It also holds the cart count,
 * region lists, user info and app ids. Apart from cartNum, every field is public, so it can be
 * read or written directly as well as through the accessors. The setters change values silently;
 * in this class only switchStoreType posts an event.
 */
package com.velletra.mobile.data;

import com.baidu.location.BDLocation;
import com.velletra.mobile.event.ShoppingViewRequestLayoutEvent;
import com.velletra.mobile.model.RegionBeanResult;
import com.velletra.mobile.model.StoreResult;
import com.velletra.mobile.model.UserInfoResult;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class DataCenter {
    public static BDLocation bdLocation;
    public static StoreResult.Store mCurrentStore;
    /**
     * Candidates for mCurrentStore, so set them before calling switchStoreType, which copies one
     * across.
     */
    public static StoreResult.Store onlineShopping, storeShopping;
    /**
     * Private unlike the other fields, so it is reached only through getCartNum and setCartNum;
     * starts at 0.
     */
    private static int cartNum = 0;
    /**
     * The store and region lists start empty rather than null, so readers can iterate before
     * anything loads.
     */
    public static ArrayList<StoreResult.Store> mNormalStores = new ArrayList<>();
    public static List<RegionBeanResult.RegionBean> mProvinceList = new ArrayList<>();
    public static List<RegionBeanResult.RegionBean> mCityList = new ArrayList<>();
    public static List<RegionBeanResult.RegionBean> mAreaList = new ArrayList<>();
    public static UserInfoResult.UserInfo userInfo;
    public static String appId;
    public static String miniProgramAppId;
    public static BDLocation getBdLocation() {
        return bdLocation;
    }

    public static String getMiniProgramAppId() {
        return miniProgramAppId;
    }

    public static void setMiniProgramAppId(String miniProgramAppId) {
        DataCenter.miniProgramAppId = miniProgramAppId;
    }

    public static void setBdLocation(BDLocation bdLocation) {
        DataCenter.bdLocation = bdLocation;
    }

    public static StoreResult.Store getCurrentStore() {
        return mCurrentStore;
    }

    /**
     * Replaces the store without posting any event, unlike switchStoreType.
     */
    public static void setCurrentStore(StoreResult.Store currentStore) {
        mCurrentStore = currentStore;
    }

    public static void setOnlineShopping(StoreResult.Store onlineShop) {
        onlineShopping = onlineShop;
    }

    public static void setStoreShopping(StoreResult.Store storeBuy) {
        storeShopping = storeBuy;
    }

    /**
     * Copies whichever stored store matches the mode into the current store. If that one was never
     * set, the current store becomes null. The shopping tab then re-applies its header for the
     * new store type (ShoppingViewRequestLayoutEvent).
     */
    public static void switchStoreType(boolean isStoreBuy) {
        if (isStoreBuy) {
            setCurrentStore(storeShopping);
        } else {
            setCurrentStore(onlineShopping);
        }
        EventBus.getDefault().post(new ShoppingViewRequestLayoutEvent());
    }

    public static int getCartNum() {
        return cartNum;
    }

    public static void setCartNum(int cartNum) {
        DataCenter.cartNum = cartNum;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        DataCenter.appId = appId;
    }
}
