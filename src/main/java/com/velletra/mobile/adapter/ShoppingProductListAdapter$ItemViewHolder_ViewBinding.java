/*
 * Connects the six views of one product list row to the holder's fields, and later clears them.
 * The constructor finds each view by id in the row's root view. add_cart is taken as a plain View,
 * and the rest are checked against their declared types. unbind sets all six fields to null and
 * throws if it is called a second time.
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

public class ShoppingProductListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShoppingProductListAdapter.ItemViewHolder target;

  @UiThread
  public ShoppingProductListAdapter$ItemViewHolder_ViewBinding(
      ShoppingProductListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
    target.item_product_name = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'item_product_name'", TextView.class);
    target.item_short_name = Utils.findRequiredViewAsType(source, R.id.item_short_name, "field 'item_short_name'", TextView.class);
    target.item_product_price = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'item_product_price'", TextView.class);
    target.item_origin_price = Utils.findRequiredViewAsType(source, R.id.item_origin_price, "field 'item_origin_price'", TextView.class);
    // findRequiredView does no class check, which matches add_cart's plain View type. It still
    // fails if the id is absent.
    target.add_cart = Utils.findRequiredView(source, R.id.add_cart, "field 'add_cart'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingProductListAdapter.ItemViewHolder target = this.target;
    // A null target means unbind has already run, so the call throws rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_image = null;
    target.item_product_name = null;
    target.item_short_name = null;
    target.item_product_price = null;
    target.item_origin_price = null;
    target.add_cart = null;
  }
}
