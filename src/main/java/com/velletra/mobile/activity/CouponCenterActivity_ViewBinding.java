/*
 * Binds CouponCenterActivity's title, tab layout, view pager and goto_mine_coupon view, and sends
 * taps on the back button and on goto_mine_coupon to its onClick. The goto_mine_coupon view is
 * both a field of the activity and a click source, so it is looked up twice. unbind clears both
 * roles.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds CouponCenterActivity's views and sends the clicks to onClick.
 */
public class CouponCenterActivity_ViewBinding implements Unbinder {
  private CouponCenterActivity target;

  private View gobackBtnView;

  private View gotoMineCouponView;

  @UiThread
  public CouponCenterActivity_ViewBinding(CouponCenterActivity target) {
    // Binding from the decor view needs the content view to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCenterActivity_ViewBinding(final CouponCenterActivity target, View source) {
    this.target = target;

    View view;
    // A wrong class or a missing id makes the lookup throw, with the quoted field named in the
    // error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.classify_tab = Utils.findRequiredViewAsType(source, R.id.classify_tab, "field 'classify_tab'", TabLayout.class);
    target.classify_viewpage = Utils.findRequiredViewAsType(source, R.id.classify_viewpage, "field 'classify_viewpage'", ViewPager.class);
    // findRequiredView checks only that the view exists, so goto_mine_coupon is a plain View with
    // no class check.
    target.goto_mine_coupon = Utils.findRequiredView(source, R.id.goto_mine_coupon, "field 'goto_mine_coupon'");
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    // Taps are debounced, so a second tap during an ongoing click is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same id is looked up again, so gotoMineCouponView and the activity's goto_mine_coupon
    // are the same view.
    view = Utils.findRequiredView(source, R.id.goto_mine_coupon, "method 'onClick'");
    gotoMineCouponView = view;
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
    CouponCenterActivity target = this.target;
    // Throws on a second unbind, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.classify_tab = null;
    target.classify_viewpage = null;
    // Nulling the activity's field does not remove the listener, so the listener is also detached
    // through gotoMineCouponView below.
    target.goto_mine_coupon = null;

    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
    // Removing the listener drops the captured reference to the activity.
    gotoMineCouponView.setOnClickListener(null);
    gotoMineCouponView = null;
  }
}
