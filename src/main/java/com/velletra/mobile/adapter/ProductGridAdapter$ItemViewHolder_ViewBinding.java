/*
 * Binds the grid item holder's image, name and two price views, plus the add_cart view, to their
 * ids in the given view, and releases all five on unbind.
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

public class ProductGridAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductGridAdapter.ItemViewHolder target;

  @UiThread
  public ProductGridAdapter$ItemViewHolder_ViewBinding(ProductGridAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup fails, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
    target.item_product_name = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'item_product_name'", TextView.class);
    target.item_product_price = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'item_product_price'", TextView.class);
    target.item_origin_price = Utils.findRequiredViewAsType(source, R.id.item_origin_price, "field 'item_origin_price'", TextView.class);
    // add_cart is looked up as a plain View, so any view type is accepted for it, unlike the typed
    // image and text fields.
    target.add_cart = Utils.findRequiredView(source, R.id.add_cart, "field 'add_cart'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductGridAdapter.ItemViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_image = null;
    target.item_product_name = null;
    target.item_product_price = null;
    target.item_origin_price = null;
    target.add_cart = null;
  }
}
