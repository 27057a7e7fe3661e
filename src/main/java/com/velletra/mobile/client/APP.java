/*
 * Sets up shared services when the process starts and hands out shared preference and
 * image-display settings. onCreate records the instance for getInstance and turns debug mode off.
 * It then runs init, which sets up the layout manager with MainBackground, the location service,
 * the app ids chosen by isDebug, the request manager and the image loader. getPref,
 * getImageOptions and getImageOptionsByOnline build their objects on first use into static fields
 * and reuse them. onTerminate calls release, which clears those fields so the next calls build
 * fresh ones, while getImageCiricOptions builds new rounded options on every call.
 */
package com.velletra.mobile.client;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.velletra.mobile.R;
import com.velletra.mobile.data.DataCenter;
import com.velletra.mobile.utils.location.LocationService;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.io.File;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import welriro.rio.core.BaseApplication;
import welriro.rio.core.U;
import welriro.rio.layout.LayoutManager;
import welriro.rio.volley.RequestManager;

public class APP extends BaseApplication {
    public static final String TAG = "APP";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs after the base context is attached and before onCreate, so classes
        // in secondary dex files can be loaded from then on.
        MultiDex.install(base);
    }

    public static APP getInstance() {
        return mInstance;
    }

    private static APP mInstance;
    private static Pref mPref;
    private static DisplayImageOptions mDisplayImageOptions;
    private static DisplayImageOptions mOnlineDisplayImageOptions;


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init, so getInstance already returns this application while the services
        // start.
        mInstance = this;
        setTag(TAG);
        // Called before init, whose choice of app ids reads isDebug.
        setDebugMode(false);
        init();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        release();
    }

    private void init() {
        LayoutManager.getInstance().init(this, new MainBackground());
        locationService = new LocationService(getApplicationContext());
        // isDebug picks between the debug and release string resources, for both the app id and
        // the mini program id.
        DataCenter.setAppId(getString(isDebug() ? R.string.app_id : R.string.release_app_id));
        DataCenter.setMiniProgramAppId(getString(isDebug() ? R.string.mini_app_id : R.string.mini_app_id_release));

        RequestManager.getInstance().init(this, false);
        // ImageLoader must be initialized before any display call that uses the options below.
        initImageLoader();
    }



    private void initpush() {
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.e(TAG,"注册成功：deviceToken：-------->  " + deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG,"注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }

    private void initImageLoader() {
        // The second argument asks StorageUtils to prefer external storage for the cache
        // directory.
        File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext(), true);
        // Decoded images are held in memory up to 480x800 each, within 2 * 1024 * 1024 = 2,097,152
        // bytes, and only one size of each image is kept. Disk files are named by the MD5 of the
        // URI. Three threads load images, the newest request first, with a 5 s connect timeout and
        // a 30 s read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions(480, 800)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }


    /**
     * Built on first call and reused until release clears it.
     */
    public static Pref getPref() {
        if (U.isNull(mPref)) {
            mPref = new Pref();
        }
        return mPref;
    }

    public static DisplayImageOptions getImageOptions() {
        // Built once and reused. It shows a gray placeholder while loading, on failure and for an
        // empty URI, caches in memory and on disk, and scales exactly to the view. Images decode
        // as RGB_565 at 2 bytes per pixel, so 480x800 takes 768,000 bytes, and they fade in over
        // 400 ms.
        if (U.isNull(mDisplayImageOptions)) {
            mDisplayImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.home_rect_gray)
                    .showImageOnLoading(R.drawable.home_rect_gray)
                    .showImageForEmptyUri(R.drawable.home_rect_gray)
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(true)
                    .considerExifParams(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true)
                    .displayer(new FadeInBitmapDisplayer(400))
                    .build();
        }
        return mDisplayImageOptions;
    }

    public static DisplayImageOptions getImageCiricOptions(int round_s) {
        // Builds new options on every call without caching them. RoundedBitmapDisplayer uses
        // round_s as the corner radius in pixels, and EXACTLY_STRETCHED lets the bitmap scale up
        // to fill the view.
        DisplayImageOptions mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.home_rect_gray)
                .showImageOnLoading(R.drawable.home_rect_gray)
                .showImageForEmptyUri(R.drawable.home_rect_gray)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .considerExifParams(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(round_s))
                .build();
        return mDisplayImageOptions;
    }

    /**
     * Kept in its own field, separate from getImageOptions, and reused until release.
     */
    public static DisplayImageOptions getImageOptionsByOnline() {
        if (U.isNull(mOnlineDisplayImageOptions)) {
            // Nothing is cached in memory or on disk, so each display fetches the image again.
            mOnlineDisplayImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.home_rect_gray)
                    .showImageOnLoading(R.drawable.home_rect_gray)
                    .showImageForEmptyUri(R.drawable.home_rect_gray)
                    .resetViewBeforeLoading(false)
                    .cacheInMemory(false)
                    .considerExifParams(false)
                    .cacheOnDisk(false)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true)
                    .displayer(new FadeInBitmapDisplayer(400))
                    .build();
        }
        return mOnlineDisplayImageOptions;
    }

    /**
     * Clears the shared objects so the next getPref or getImageOptions call builds them again.
     * (Not named destroy: a static destroy() would clash with Context.destroy().)
     */
    static void release() {
        // A null mPref is skipped, so release also works when getPref was never called.
        if (U.notNull(mPref)) {
            mPref.destroy();
        }
        mPref = null;
        mDisplayImageOptions = null;
        mOnlineDisplayImageOptions = null;
    }

    public static String getApplicationVersion(Context context) {
        try {
            // Returns versionName for this app's own package, or an empty string if the package
            // manager cannot find it.
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Created in init, so it is null until onCreate has run.
     */
    public LocationService locationService;
    public Vibrator mVibrator;
}
