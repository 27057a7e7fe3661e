/*
 * Binds the advert row holder's single image field to its view, and clears it later. The
 * constructor looks up item_product_image in source and fails at once if it is missing or of
 * another type. unbind may run only once, nulling target first so that a repeat call throws.
 */
package com.velletra.mobile.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class CustomPageAdvertAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CustomPageAdvertAdapter.ItemViewHolder target;

  @UiThread
  public CustomPageAdvertAdapter$ItemViewHolder_ViewBinding(
      CustomPageAdvertAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPageAdvertAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_image = null;
  }
}
