/*
 * Fills CouponCenterFragment's recyclerView and rl_empty fields from views under source when
 * constructed, and clears them in unbind.
 */
package com.velletra.mobile.framents;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

/**
 * Binds CouponCenterFragment's views.
 */
public class CouponCenterFragment_ViewBinding implements Unbinder {
  private CouponCenterFragment target;

  @UiThread
  public CouponCenterFragment_ViewBinding(final CouponCenterFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // rl_empty is taken as a plain View, so a widget of any type with that id is accepted.
    target.rl_empty = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCenterFragment target = this.target;
    // A second unbind throws here, because the first call set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_empty = null;
  }
}
