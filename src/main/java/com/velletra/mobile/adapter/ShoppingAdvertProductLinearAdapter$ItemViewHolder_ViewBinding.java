/*
 * Connects the three views of one advert product row to the holder's fields, and later clears
 * them. The constructor finds each view by id in the row's root view and stores it in the holder.
 * unbind sets every field to null and works only once per binding, because a second call throws.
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

public class ShoppingAdvertProductLinearAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs. A null value here marks the binding as already cleared.
   */
  private ShoppingAdvertProductLinearAdapter.ItemViewHolder target;

  @UiThread
  public ShoppingAdvertProductLinearAdapter$ItemViewHolder_ViewBinding(
      ShoppingAdvertProductLinearAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row or the view is not of the
    // given class. The quoted field name is used in that failure's message.
    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
    target.item_product_name = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'item_product_name'", TextView.class);
    target.item_product_price = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'item_product_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are nulled, so a
    // repeated unbind hits the null check.
    ShoppingAdvertProductLinearAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_image = null;
    target.item_product_name = null;
    target.item_product_price = null;
  }
}
