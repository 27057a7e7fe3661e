/*
 * Attaches the four views of one product grid cell to
 * ShoppingAdvertProductGridAdapter.ItemViewHolder: image, name, price and the add_cart control.
 * The constructor resolves each id inside the cell's root and throws on the first one that is
 * missing or of the wrong type. unbind nulls the four fields and throws if called a second time.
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

public class ShoppingAdvertProductGridAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShoppingAdvertProductGridAdapter.ItemViewHolder target;

  @UiThread
  public ShoppingAdvertProductGridAdapter$ItemViewHolder_ViewBinding(ShoppingAdvertProductGridAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
    target.item_product_name = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'item_product_name'", TextView.class);
    target.item_product_price = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'item_product_price'", TextView.class);
    // add_cart is only used for its click listener, so it is fetched without a cast and any view
    // type is accepted.
    target.add_cart = Utils.findRequiredView(source, R.id.add_cart, "field 'add_cart'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingAdvertProductGridAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_image = null;
    target.item_product_name = null;
    target.item_product_price = null;
    target.add_cart = null;
  }
}
