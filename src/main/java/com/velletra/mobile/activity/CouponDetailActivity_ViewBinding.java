/*
 * Binds CouponDetailActivity's coupon text fields, its content and empty-state containers, and its
 * use button. Taps on the back and use buttons go to the activity's onClick. The use button is
 * bound twice, once as a TextView field and once as a click source, and unbind undoes both. After
 * unbind every bound field of the activity is null.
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

/**
 * Binds CouponDetailActivity's views and sends the clicks to onClick.
 */
public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  private View gobackBtnView;

  private View useBtnView;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    // Resolves views from the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException if the id is missing or the view is not a
    // TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // content_layout and rl_empty come from findRequiredView, so they are plain Views that are
    // only checked for existence.
    target.content_layout = Utils.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sill = Utils.findRequiredViewAsType(source, R.id.sill, "field 'sill'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.store_use = Utils.findRequiredViewAsType(source, R.id.store_use, "field 'store_use'", TextView.class);
    target.use_rule = Utils.findRequiredViewAsType(source, R.id.use_rule, "field 'use_rule'", TextView.class);
    target.store_use_title = Utils.findRequiredViewAsType(source, R.id.store_use_title, "field 'store_use_title'", TextView.class);
    target.use_rule_title = Utils.findRequiredViewAsType(source, R.id.use_rule_title, "field 'use_rule_title'", TextView.class);
    // use_btn is also the click target below, so the field and useBtnView point at the same view.
    target.use_btn = Utils.findRequiredViewAsType(source, R.id.use_btn, "field 'use_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    // The debouncing listener ignores a tap that comes while another debounced click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This second lookup of use_btn attaches the click; onClick receives the tapped view to tell
    // it apart from the back button.
    view = Utils.findRequiredView(source, R.id.use_btn, "method 'onClick'");
    useBtnView = view;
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
    CouponDetailActivity target = this.target;
    // Makes unbind single-use: the first call nulls target, so the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer refers to its views.
    target.title = null;
    target.content_layout = null;
    target.rl_empty = null;
    target.name = null;
    target.sill = null;
    target.price = null;
    target.time = null;
    target.store_use = null;
    target.use_rule = null;
    target.store_use_title = null;
    target.use_rule_title = null;
    target.use_btn = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
    useBtnView.setOnClickListener(null);
    useBtnView = null;
  }
}
