/*
 * Connects the views of an order list row to the fields of OrderAdapter.ItemViewHolder, and clears
 * them again. The constructor looks up each id in the source view and stores the typed view in the
 * holder. unbind sets the same fields back to null and may run only once.
 */
package com.velletra.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class OrderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ItemViewHolder target;

  @UiThread
  public OrderAdapter$ItemViewHolder_ViewBinding(OrderAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or names a view of another type, so
    // item_order_list must contain all eight views.
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
    target.logistics_btn = Utils.findRequiredViewAsType(source, R.id.logistics_btn, "field 'logistics_btn'", TextView.class);
    target.pre_pay_btn = Utils.findRequiredViewAsType(source, R.id.pre_pay_btn, "field 'pre_pay_btn'", TextView.class);
    target.apple_return_btn = Utils.findRequiredViewAsType(source, R.id.apple_return_btn, "field 'apple_return_btn'", TextView.class);
    target.confirm_receipt_btn = Utils.findRequiredViewAsType(source, R.id.confirm_receipt_btn, "field 'confirm_receipt_btn'", TextView.class);
    target.comment_btn = Utils.findRequiredViewAsType(source, R.id.comment_btn, "field 'comment_btn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.button_group = Utils.findRequiredViewAsType(source, R.id.button_group, "field 'button_group'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, which is what makes a repeated call fail.
    this.target = null;

    target.cancel_btn = null;
    target.logistics_btn = null;
    target.pre_pay_btn = null;
    target.apple_return_btn = null;
    target.confirm_receipt_btn = null;
    target.comment_btn = null;
    target.recyclerView = null;
    target.button_group = null;
  }
}
