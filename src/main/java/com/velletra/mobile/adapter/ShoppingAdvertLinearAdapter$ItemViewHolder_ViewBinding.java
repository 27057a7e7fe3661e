/*
 * Binds and unbinds the one ImageView of ShoppingAdvertLinearAdapter.ItemViewHolder, looking up
 * item_product_image inside the inflated row. A missing or wrongly typed view makes the
 * constructor throw. unbind throws on a second call because it empties target first.
 */
package com.velletra.mobile.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class ShoppingAdvertLinearAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShoppingAdvertLinearAdapter.ItemViewHolder target;

  @UiThread
  public ShoppingAdvertLinearAdapter$ItemViewHolder_ViewBinding(ShoppingAdvertLinearAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingAdvertLinearAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_image = null;
  }
}
