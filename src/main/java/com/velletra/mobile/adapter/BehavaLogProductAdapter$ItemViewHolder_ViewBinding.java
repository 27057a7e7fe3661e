/*
 * Butter Knife Unbinder that fills a BehavaLogProductAdapter.ItemViewHolder's image, name and date
 * views from the row view by id. unbind later sets those fields and its own target to null.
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

public class BehavaLogProductAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BehavaLogProductAdapter.ItemViewHolder target;

  @UiThread
  public BehavaLogProductAdapter$ItemViewHolder_ViewBinding(BehavaLogProductAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted field
    // name appears in that error message.
    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
    target.item_product_name = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'item_product_name'", TextView.class);
    target.item_date = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'item_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BehavaLogProductAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_image = null;
    target.item_product_name = null;
    target.item_date = null;
  }
}
