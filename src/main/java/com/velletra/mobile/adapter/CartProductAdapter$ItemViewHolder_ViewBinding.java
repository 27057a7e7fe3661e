/*
 * Wires the cart row holder's seven view fields to the views in its inflated row, and later clears
 * them. The constructor looks up each id in source and casts the view to the expected type,
 * failing at once if a required view is absent. unbind reverses this exactly once.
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
import com.velletra.mobile.view.VariableTextView;

public class CartProductAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which marks the binding as spent.
   */
  private CartProductAdapter.ItemViewHolder target;

  @UiThread
  public CartProductAdapter$ItemViewHolder_ViewBinding(CartProductAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.icon_check = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'icon_check'", ImageView.class);
    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
    target.invalid_product = Utils.findRequiredViewAsType(source, R.id.invalid_product, "field 'invalid_product'", TextView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.spec_name = Utils.findRequiredViewAsType(source, R.id.spec_name, "field 'spec_name'", TextView.class);
    target.item_product_price = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'item_product_price'", TextView.class);
    target.cart_num_layout = Utils.findRequiredViewAsType(source, R.id.cart_num_layout, "field 'cart_num_layout'", VariableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartProductAdapter.ItemViewHolder target = this.target;
    // A second unbind call lands here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row's views from the holder.
    target.icon_check = null;
    target.item_product_image = null;
    target.invalid_product = null;
    target.item_name = null;
    target.spec_name = null;
    target.item_product_price = null;
    target.cart_num_layout = null;
  }
}
