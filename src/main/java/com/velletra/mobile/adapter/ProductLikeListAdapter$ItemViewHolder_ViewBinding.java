/*
 * Binds the liked-product holder's image, name and price views, plus the delete_btn view, to their
 * ids in the given view, and releases all four on unbind.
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

public class ProductLikeListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductLikeListAdapter.ItemViewHolder target;

  @UiThread
  public ProductLikeListAdapter$ItemViewHolder_ViewBinding(
      ProductLikeListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each typed lookup fails, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
    target.item_product_name = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'item_product_name'", TextView.class);
    target.item_product_price = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'item_product_price'", TextView.class);
    // delete_btn only has to exist and is not type-checked, which matches its plain View field.
    target.delete_btn = Utils.findRequiredView(source, R.id.delete_btn, "field 'delete_btn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductLikeListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.item_product_image = null;
    target.item_product_name = null;
    target.item_product_price = null;
    target.delete_btn = null;
  }
}
