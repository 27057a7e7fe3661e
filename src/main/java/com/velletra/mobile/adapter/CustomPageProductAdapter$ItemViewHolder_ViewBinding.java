/*
 * Binds the three product views of a CustomPageProductAdapter.ItemViewHolder from an inflated row,
 * then clears them again later. The constructor looks up each view by id with
 * Utils.findRequiredViewAsType, which fails with the quoted field name if the id is missing or has
 * the wrong type. unbind nulls the stored target before it nulls the holder's fields, so a second
 * call finds target null and throws instead of clearing twice.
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

public class CustomPageProductAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CustomPageProductAdapter.ItemViewHolder target;

  @UiThread
  public CustomPageProductAdapter$ItemViewHolder_ViewBinding(CustomPageProductAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
    target.item_product_name = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'item_product_name'", TextView.class);
    target.item_product_price = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'item_product_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPageProductAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_image = null;
    target.item_product_name = null;
    target.item_product_price = null;
  }
}
