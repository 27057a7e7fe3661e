/*
 * Butter Knife binding for the photo viewer. The constructor looks up required views under a root
 * view, assigns them to the activity's fields, and routes back-button clicks to the activity's
 * onClick through a debouncing listener. unbind clears those fields and the listener. It may run
 * only once, because a second call finds target null and throws IllegalStateException.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.velletra.mobile.view.PermitScrollViewPager;

public class ProductPhotoDetailActivity_ViewBinding implements Unbinder {
  private ProductPhotoDetailActivity target;

  private View btnLeftView;

  @UiThread
  public ProductPhotoDetailActivity_ViewBinding(ProductPhotoDetailActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductPhotoDetailActivity_ViewBinding(final ProductPhotoDetailActivity target,
      View source) {
    this.target = target;

    target.photo_vp = Utils.findRequiredViewAsType(source, R.id.photo_vp, "field 'photo_vp'", PermitScrollViewPager.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // The btn_left view is kept in a field so that unbind can detach its click listener later.
    View view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPhotoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.photo_vp = null;
    target.count = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
  }
}
