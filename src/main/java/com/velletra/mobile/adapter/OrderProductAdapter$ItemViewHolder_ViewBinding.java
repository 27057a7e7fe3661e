/*
 * Connects the views of an order product row to the fields of OrderProductAdapter.ItemViewHolder,
 * and clears them again. The constructor looks up each id in the source view and stores it in the
 * holder. unbind nulls the same fields and may run only once.
 */
package com.velletra.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class OrderProductAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrderProductAdapter.ItemViewHolder target;

  @UiThread
  public OrderProductAdapter$ItemViewHolder_ViewBinding(OrderProductAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or is of another type, so
    // item_order_product_list must contain all eight views.
    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.spec_name = Utils.findRequiredViewAsType(source, R.id.spec_name, "field 'spec_name'", TextView.class);
    target.item_product_price = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'item_product_price'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.order_status_des = Utils.findRequiredViewAsType(source, R.id.order_status_des, "field 'order_status_des'", TextView.class);
    // This one is found without a type check because the field is a plain View.
    target.delivery_type_layout = Utils.findRequiredView(source, R.id.delivery_type_layout, "field 'delivery_type_layout'");
    target.delivery_type = Utils.findRequiredViewAsType(source, R.id.delivery_type, "field 'delivery_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProductAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which is what makes a repeated unbind fail.
    this.target = null;

    target.item_product_image = null;
    target.item_name = null;
    target.spec_name = null;
    target.item_product_price = null;
    target.number = null;
    target.order_status_des = null;
    target.delivery_type_layout = null;
    target.delivery_type = null;
  }
}
