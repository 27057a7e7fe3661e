/*
 * Static helpers for view work. Each looks up a child by id through U.findViewById, does nothing
 * when the view, id or data is missing, and otherwise sets an image, text, color, background,
 * listener, enabled state or visibility. Images from paths go through the Universal Image Loader
 * with display options taken from APP, while files are decoded through BitmapHelper. The multi-id
 * overloads loop over the single-id ones. The last helpers read login state from APP.getPref and
 * success from a TResult.
 */
package com.velletra.mobile.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.velletra.mobile.utils.Utils;

import java.io.File;

import com.nostra13.universalimageloader.core.ImageLoader;
import welriro.rio.core.BaseApplication;
import welriro.rio.core.U;
import welriro.rio.helper.BitmapHelper;
import welriro.rio.utils.TabHelper;

public class T {
    /**
     * If BitmapHelper returns nothing or an empty result, the view keeps its current image.
     */
    public static void setImage(ImageView view, File file) {
        if (U.notNull(view)) {
            BitmapHelper bh = BitmapHelper.open(file);
            if (U.notNull(bh) && !bh.isEmpty()) {
                view.setImageBitmap(bh.get());
            }
        }
    }

    public static void setImage(View view, int viewId, File file) {
        ImageView v = U.findViewById(view, viewId);
        if (U.notNull(v)) {
            BitmapHelper bh = BitmapHelper.open(file);
            if (U.notNull(bh) && !bh.isEmpty()) {
                v.setImageBitmap(bh.get());
            }
        }
    }

    public static void setBackground(View view, int viewId, int resId) {
        View v = U.findViewById(view, viewId);
        if (U.notNull(v)) {
            v.setBackgroundResource(resId);
        }
    }

    public static void setTextColor(View view, int viewId, int resId) {
        TextView tv = U.findViewById(view, viewId);
        if (U.notNull(tv)) {
            // resId is a color resource, resolved through the application resources with no theme.
            tv.setTextColor(ResourcesCompat.getColor(BaseApplication.getRes(), resId, null));
        }
    }

    public static void setText(View view, int viewId, String str) {
        TextView tv = U.findViewById(view, viewId);
        if (U.notNull(tv)) {
            tv.setText(str);
        }
    }

    /**
     * The path is checked before the lookup. ImageLoader loads the image asynchronously and sets
     * it on the view, using APP's default options.
     */
    public static void setImage(View view, int viewId, String path) {
        if (U.notNull(path)) {
            ImageView iv = U.findViewById(view, viewId);
            if (U.notNull(iv)) {
                ImageLoader.getInstance().displayImage(path, iv, APP.getImageOptions(), null, null);
            }
        }
    }

    public static void setImage(ImageView image, String path) {
        if (U.notNull(image) && U.notNull(path)) {
            ImageLoader.getInstance().displayImage(path, image, APP.getImageOptions(), null, null);
        }
    }

    /**
     * round is passed to APP.getImageCiricOptions to build the display options for this call only.
     */
    public static void setRoundImage(ImageView image, String path, int round) {
        if (U.notNull(image) && U.notNull(path)) {
            ImageLoader.getInstance().displayImage(path, image, APP.getImageCiricOptions(round), null, null);
        }
    }

    /**
     * Same as setImage(ImageView, String) except that the options come from
     * APP.getImageOptionsByOnline.
     */
    public static void setImageOnLine(ImageView image, String path) {
        if (U.notNull(image) && U.notNull(path)) {
            ImageLoader.getInstance().displayImage(path, image, APP.getImageOptionsByOnline(), null, null);
        }
    }

    public static void setImage(View view, int viewId, Bitmap bitmap) {
        // A recycled bitmap is skipped, because drawing it would throw.
        if (U.notNull(bitmap) && !bitmap.isRecycled()) {
            ImageView iv = U.findViewById(view, viewId);
            if (U.notNull(iv)) {
                iv.setImageBitmap(bitmap);
            }
        }
    }

    public static void setImage(View view, int viewId, int resId) {
        ImageView iv = U.findViewById(view, viewId);
        if (U.notNull(iv)) {
            iv.setImageResource(resId);
        }
    }

    /**
     * LISTVIEW设置生成动画
     */
    public static void setLayoutAnimation(ListView lv) {
        if (U.notNull(lv)) {
            // false lets each child animation keep its own interpolator.
            AnimationSet set = new AnimationSet(false);
            // The fade runs 500 ms, and the other three parts run 300 ms each; all four start
            // together.
            Animation animation = new AlphaAnimation(0, 1);
            animation.setDuration(500);
            set.addAnimation(animation);

            // Moves from (1, 10) to (13, 50) pixels, relative to the row's own position.
            animation = new TranslateAnimation(1, 13, 10, 50);
            animation.setDuration(300);
            set.addAnimation(animation);

            // Rotates from 30 to 10 degrees around the default pivot, the row's top-left corner.
            animation = new RotateAnimation(30, 10);
            animation.setDuration(300);
            set.addAnimation(animation);

            // Scales from 5x wide and 2x high down to zero on both axes, around the top-left
            // corner.
            animation = new ScaleAnimation(5, 0, 2, 0);
            animation.setDuration(300);
            set.addAnimation(animation);

            // A delay of 1 starts each row one full animation duration after the previous row, so
            // rows appear one after another.
            LayoutAnimationController controller = new LayoutAnimationController(set, 1);
            lv.setLayoutAnimation(controller);
        }
    }

    /**
     * 给view设置单击时间
     *
     * @param view    必须不为null
     * @param l       单击事件
     * @param viewId  view的id
     */
    public static void setOnClickListener(View view, View.OnClickListener l, int viewId) {
        // With a single id, Java picks this overload over the varargs one.
        View v = U.findViewById(view, viewId);
        if (U.notNull(v)) {
            v.setOnClickListener(l);
        }
    }

    /**
     * 给view设置单击时间
     *
     * @param view    必须不为null
     * @param l       单击事件
     * @param viewIds view集合
     */
    public static void setOnClickListener(View view, View.OnClickListener l, int... viewIds) {
        // A null array does nothing; ids with no matching view are skipped by the single-id
        // overload.
        if (U.notNull(viewIds)) {
            for (int viewId : viewIds) {
                setOnClickListener(view, l, viewId);
            }
        }
    }

    /**
     * 设置view是否可用
     *
     * @param view     必须不为null
     * @param isEnable 是否可用
     * @param viewIds  view集合
     */
    public static void setEnabled(View view, boolean isEnable, int... viewIds) {
        // Ids with no matching view are skipped, and the others are all set to the same enabled
        // state.
        if (U.notNull(viewIds)) {
            for (int viewId : viewIds) {
                View v = U.findViewById(view, viewId);
                if (U.notNull(v)) {
                    v.setEnabled(isEnable);
                }
            }
        }
    }

    // //////////////////////////////////////////////////////////////////////////////
    // /////////// Tab
    // ///////////////////////////////////////////////////////////////////////////
    /**
     * 绑定Tab
     */
    public static TabHelper<View> bindTab(View view, int ck, TabHelper.OnTabChangeListener<View> listener,
                                          int... viewIds) {
        TabHelper<View> tab = new TabHelper<View>(view, viewIds, listener);
        // ck is passed to setCheckedItem, so a tab is already checked when the helper is returned.
        tab.setCheckedItem(ck, false);

        return tab;
    }

    // //////////////////////////////////////////////////////////////////////////////
    // ///////// 显示隐藏
    // ////////////////////////////////////////////////////////////////////////////

    public static void gone(View view, int viewId) {
        View v = U.findViewById(view, viewId);
        if (U.notNull(v)) {
            // GONE also removes the view's space from the layout, unlike hide.
            v.setVisibility(View.GONE);
        }
    }

    public static void gone(View view, int... viewIds) {
        if (U.notNull(viewIds)) {
            for (int viewId : viewIds) {
                gone(view, viewId);
            }
        }
    }

    public static void hide(View view, int viewId) {
        View v = U.findViewById(view, viewId);
        if (U.notNull(v)) {
            // INVISIBLE keeps the view's space in the layout, so the surrounding views do not
            // move.
            v.setVisibility(View.INVISIBLE);
        }
    }

    public static void hide(View view, int... viewIds) {
        if (U.notNull(viewIds)) {
            for (int viewId : viewIds) {
                hide(view, viewId);
            }
        }
    }

    public static void show(View view, int viewId) {
        View v = U.findViewById(view, viewId);
        if (U.notNull(v)) {
            v.setVisibility(View.VISIBLE);
        }
    }

    public static void show(View view, int... viewIds) {
        if (U.notNull(viewIds)) {
            for (int viewId : viewIds) {
                show(view, viewId);
            }
        }
    }

    /**
     * context is not used; TToast shows the message on its own.
     */
    public static void showToast(Context context, String content){
        TToast.show(content);
    }
    public static boolean isSuccess(TResult result) {
        // A null result counts as failure rather than throwing.
        return U.notNull(result) && result.success;
    }

    public static boolean isLogin() {
        // Login here only means that Pref holds a session id that Utils.notNull accepts; no server
        // check is made.
        if (Utils.notNull(APP.getPref().getSessionId())) {
            return true;
        }
        return false;
    }
}
