/*
 * Fills the seven view fields of SeckillProductGridAdapter.ItemViewHolder from one row view by
 * resource id, and clears them again on unbind. Each lookup goes through ButterKnife's Utils,
 * whose description string names the field in the error raised when the view is missing or has the
 * wrong type. unbind works once: it nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.velletra.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class SeckillProductGridAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SeckillProductGridAdapter.ItemViewHolder target;

  @UiThread
  public SeckillProductGridAdapter$ItemViewHolder_ViewBinding(
      SeckillProductGridAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
    target.item_product_name = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'item_product_name'", TextView.class);
    target.item_product_price = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'item_product_price'", TextView.class);
    target.item_sale_price = Utils.findRequiredViewAsType(source, R.id.item_sale_price, "field 'item_sale_price'", TextView.class);
    target.seckill_time = Utils.findRequiredViewAsType(source, R.id.seckill_time, "field 'seckill_time'", TextView.class);
    // add_cart is held as a plain View, so only its presence is checked, not its type.
    target.add_cart = Utils.findRequiredView(source, R.id.add_cart, "field 'add_cart'");
    target.item_product_image_layout = Utils.findRequiredViewAsType(source, R.id.item_product_image_layout, "field 'item_product_image_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillProductGridAdapter.ItemViewHolder target = this.target;
    // Stops a second unbind from running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_image = null;
    target.item_product_name = null;
    target.item_product_price = null;
    target.item_sale_price = null;
    target.seckill_time = null;
    target.add_cart = null;
    target.item_product_image_layout = null;
  }
}
