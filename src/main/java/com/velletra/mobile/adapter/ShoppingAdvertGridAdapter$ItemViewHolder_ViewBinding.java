/*
 * Fills the one image field of ShoppingAdvertGridAdapter.ItemViewHolder from an inflated advert
 * row, and clears it again in unbind. The lookup throws if item_product_image is missing or is not
 * an ImageView. A second unbind throws because target is already null.
 */
package com.velletra.mobile.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class ShoppingAdvertGridAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShoppingAdvertGridAdapter.ItemViewHolder target;

  @UiThread
  public ShoppingAdvertGridAdapter$ItemViewHolder_ViewBinding(ShoppingAdvertGridAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingAdvertGridAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_image = null;
  }
}
