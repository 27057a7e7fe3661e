/*
 * Binds sixteen views of MineCouponDetailActivity's layout into the activity's fields: text views,
 * two images and plain views. It also forwards taps on the back and return buttons to the
 * activity's onClick. Each required lookup throws if the id is missing, and the typed lookups also
 * throw if the view is of another class; the message names the field. unbind runs once, nulls
 * every bound field and removes both listeners.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class MineCouponDetailActivity_ViewBinding implements Unbinder {
  private MineCouponDetailActivity target;

  private View gobackBtnView;

  private View returnBtnView;

  @UiThread
  public MineCouponDetailActivity_ViewBinding(MineCouponDetailActivity target) {
    // Relies on the layout already being on the window, because the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCouponDetailActivity_ViewBinding(final MineCouponDetailActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sill = Utils.findRequiredViewAsType(source, R.id.sill, "field 'sill'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.store_use_title = Utils.findRequiredViewAsType(source, R.id.store_use_title, "field 'store_use_title'", TextView.class);
    target.store_use = Utils.findRequiredViewAsType(source, R.id.store_use, "field 'store_use'", TextView.class);
    target.use_rule_title = Utils.findRequiredViewAsType(source, R.id.use_rule_title, "field 'use_rule_title'", TextView.class);
    target.use_rule = Utils.findRequiredViewAsType(source, R.id.use_rule, "field 'use_rule'", TextView.class);
    // bottom_layout, rl_empty and content_layout are kept as plain View, so their lookups skip the
    // type check.
    target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.use_btn = Utils.findRequiredViewAsType(source, R.id.use_btn, "field 'use_btn'", TextView.class);
    // return_btn is bound here as a TextView field and is found again below for its click
    // listener; both lookups give the same view.
    target.return_btn = Utils.findRequiredViewAsType(source, R.id.return_btn, "field 'return_btn'", TextView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.status_btn = Utils.findRequiredViewAsType(source, R.id.status_btn, "field 'status_btn'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.content_layout = Utils.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    // The debouncing listener drops a tap that arrives before the re-enable step posted by an
    // earlier accepted tap has run. Otherwise it passes the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_btn, "method 'onClick'");
    returnBtnView = view;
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
    MineCouponDetailActivity target = this.target;
    // Nulling target before clearing the fields makes any later unbind call throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.sill = null;
    target.price = null;
    target.time = null;
    target.store_use_title = null;
    target.store_use = null;
    target.use_rule_title = null;
    target.use_rule = null;
    target.bottom_layout = null;
    target.use_btn = null;
    target.return_btn = null;
    target.qrcode = null;
    target.status_btn = null;
    target.title = null;
    target.rl_empty = null;
    target.content_layout = null;

    // Removing the listeners breaks the link from these views back to the activity through the
    // anonymous classes.
    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
  }
}
