/*
 * Shows a list of image URLs as a full-screen, swipeable photo viewer. The static launcher puts
 * the URL list and a start index into the Intent, and initData reads them back, hands the list to
 * a pager adapter, and keeps a "current/total" label in step with the selected page. Each page is
 * a zoomable image view. Its scroll listener damps downward pulls, and a large, roughly centred
 * downward drag closes the screen after a short delay. The back button also finishes the activity.
 */
package com.velletra.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velletra.mobile.R;
import com.velletra.mobile.adapter.BasePagerAdapter;
import com.velletra.mobile.client.T;
import com.velletra.mobile.utils.Utils;
import com.velletra.mobile.view.PermitScrollViewPager;
import com.velletra.mobile.view.WSZoomableImageView;

import java.util.ArrayList;

public class ProductPhotoDetailActivity extends BaseActivity {

    @BindView(R.id.photo_vp)
    PermitScrollViewPager photo_vp;

    @BindView(R.id.count)
    TextView count;

    ArrayList<String> images = new ArrayList<String>();

    int index;

    /**
     * The extra keys "images" and "index" must match the ones initData reads. The ArrayList of
     * Strings is Serializable, so it travels as a Serializable extra.
     */
    public static void startActivity(Context activity, ArrayList<String> images, int index) {
        Intent intent = new Intent(activity,ProductPhotoDetailActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_photo_details;
    }

    @OnClick({R.id.btn_left})
    public void onClick(View v) {

        if (v.getId() == R.id.btn_left) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The index defaults to 0 when absent. If the images extra is missing, images keeps
            // the empty list from its field initializer, so the adapter never receives null.
            index = bundle.getInt("index", 0);
            if (Utils.notNull(bundle.getSerializable("images"))) {
                images = (ArrayList<String>) bundle.getSerializable("images");
            }
        }
        PhotoDetailBigAdapter photoDetailBigAdapter = new PhotoDetailBigAdapter(this, images);
        photoDetailBigAdapter.setCanScale(true);
        photo_vp.setAdapter(photoDetailBigAdapter);
        photo_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of ten images shows "3/10".
                count.setText((position+1)+"/"+images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The label is set explicitly after jumping to the start page. It reads back
        // getCurrentItem rather than index, so it reflects the page the pager actually settled on.
        photo_vp.setCurrentItem(index);
        count.setText((photo_vp.getCurrentItem()+1)+"/"+images.size());
    }

    /**
     * Pages are built by getContentView, which stores a PhotoDetailHolder in the view's tag.
     * showView reads that holder back to bind the URL at a position, so a view not made by
     * getContentView would fail its cast.
     */
    public class PhotoDetailBigAdapter extends BasePagerAdapter<String> {

        private boolean scalable;

        public PhotoDetailBigAdapter(Context context, ArrayList<String> data) {
            super(context, data);
        }

        /**
         * 设置是否可以缩放
         */
        public void setCanScale(boolean flag) {
            // scalable is read in showView each time a page is bound and passed to setEnableTouch
            // on that page's image.
            scalable = flag;
            notifyDataSetChanged();
        }

        @Override
        protected void showView(ViewGroup viewPager, View view, int position) {
            PhotoDetailHolder holder = (PhotoDetailHolder) view.getTag();
            holder.imageView.setEnableTouch(scalable);
            String url = getItem(position);

            if (!TextUtils.isEmpty(url)) {
                String tmp = url.toLowerCase();
                if (tmp.startsWith("http://") || tmp.startsWith("https://")) {
                    T.setImage(holder.imageView, url);
                }
            } else {
                // 异常数据的处理
                holder.imageView.setImageDrawable(null);
            }
        }

        @Override
        protected View getContentView() {

            final View v = LayoutInflater.from(ProductPhotoDetailActivity.this)
                    .inflate(R.layout.activity_photo_detail_image, null);
            PhotoDetailHolder holder = new PhotoDetailHolder();
            holder.imageView = (WSZoomableImageView) v.findViewById(R.id.photo_img);
            v.setTag(holder);
            holder.imageView.setOnScrollListener(new WSZoomableImageView.SimpleScrollListener() {
                @Override
                public float[] onScroll(RectF displayRect, RectF viewRect, final float distanceX, final float distanceY) {
                    // The base factors are kept except when distanceY is negative while the
                    // image's top edge already sits below the view's top. In that case factor[1]
                    // is replaced by 0.7.
                    float[] factor = super.onScroll(displayRect, viewRect, distanceX, distanceY);
                    if (-distanceY > 0 && displayRect.top > viewRect.top) {
                        factor[1] = 0.7f;
                    }


                    return factor;
                }

                @Override
                public void onScrollEnd(RectF displayRect, RectF viewRect) {
                    // The close test has two parts. The left and right gaps must differ by less
                    // than a fifth of the view width, and the image top must be more than a
                    // quarter of the view height below the view top. For example, in a 1000x2000
                    // view, gaps of 100 and 50 differ by 50, which is under 200, and a top offset
                    // of 600 exceeds 500, so the page closes.
                    if (Math.abs(Math.abs(displayRect.left - viewRect.left) - Math.abs(displayRect.right - viewRect.right)) < viewRect.width() / 5
                            && displayRect.top - viewRect.top > viewRect.height() / 4) {
                        // The no-argument Handler posts to the current thread's looper, and
                        // closePage runs 200 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                closePage(v.getContext());
                            }
                        }, 200);
                    }
                }
            });

            return v;
        }

        /**
         * 关闭图片所在的页面
         */
        private void closePage(final Context ctx) {
            // The page view was inflated through this activity's LayoutInflater, so its context is
            // the activity itself and the cast holds.
            Activity pt = (Activity) ctx;
            if (pt != null) {
                pt.finish();
            }
        }

        public class PhotoDetailHolder {
            public WSZoomableImageView imageView;
        }
    }
}
