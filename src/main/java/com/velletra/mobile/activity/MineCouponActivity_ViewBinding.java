/*
 * Finds MineCouponActivity's tab strip and pager under a root view, writes them into the
 * activity's fields, and routes taps on three views to the activity's onClick. All binding happens
 * in the constructor. unbind reverses it once: it clears those fields and detaches the listeners,
 * which it reaches through the three private view fields.
 */
package com.velletra.mobile.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public class MineCouponActivity_ViewBinding implements Unbinder {
  private MineCouponActivity target;

  private View gobackBtnView;

  private View couponCenterView;

  private View buyRecordView;

  @UiThread
  public MineCouponActivity_ViewBinding(MineCouponActivity target) {
    // Searches the window's decor view, so the layout must already be set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCouponActivity_ViewBinding(final MineCouponActivity target, View source) {
    this.target = target;

    View view;
    target.classify_tab = Utils.findRequiredViewAsType(source, R.id.classify_tab, "field 'classify_tab'", TabLayout.class);
    target.classify_viewpage = Utils.findRequiredViewAsType(source, R.id.classify_viewpage, "field 'classify_viewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    // Each listener forwards to the same onClick, which must tell the views apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_center, "method 'onClick'");
    couponCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_record, "method 'onClick'");
    buyRecordView = view;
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
    MineCouponActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classify_tab = null;
    target.classify_viewpage = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
    couponCenterView.setOnClickListener(null);
    couponCenterView = null;
    buyRecordView.setOnClickListener(null);
    buyRecordView = null;
  }
}
