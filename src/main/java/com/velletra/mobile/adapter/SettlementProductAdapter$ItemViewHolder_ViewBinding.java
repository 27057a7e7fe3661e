/*
 * Connects the views of one settlement product row to the fields of
 * SettlementProductAdapter.ItemViewHolder, and later disconnects them. The constructor looks up
 * each id inside the row's root view and stores the result on the holder. unbind reverses that by
 * nulling every field and dropping the holder reference, so the constructor must run first and
 * unbind works only once.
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

public class SettlementProductAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind clears it, and unbind treats null here
   * as the already-unbound marker.
   */
  private SettlementProductAdapter.ItemViewHolder target;

  /**
   * Each lookup fails with an exception naming the quoted field if the id is absent from source or
   * its view has another type. So a layout missing any of these nine ids cannot produce a
   * half-filled holder.
   */
  @UiThread
  public SettlementProductAdapter$ItemViewHolder_ViewBinding(SettlementProductAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.spec_name = Utils.findRequiredViewAsType(source, R.id.spec_name, "field 'spec_name'", TextView.class);
    target.item_product_price = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'item_product_price'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // The two layout containers are fetched without a cast and kept as plain View, because the
    // adapter only sets their click listener or visibility.
    target.delivery_type_layout = Utils.findRequiredView(source, R.id.delivery_type_layout, "field 'delivery_type_layout'");
    target.delivery_type = Utils.findRequiredViewAsType(source, R.id.delivery_type, "field 'delivery_type'", TextView.class);
    target.delivery_type_pickup_layout = Utils.findRequiredView(source, R.id.delivery_type_pickup_layout, "field 'delivery_type_pickup_layout'");
    target.pickup_list = Utils.findRequiredViewAsType(source, R.id.pickup_list, "field 'pickup_list'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementProductAdapter.ItemViewHolder target = this.target;
    // A second unbind call lands here, because the first one set target to null before it cleared
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_image = null;
    target.item_name = null;
    target.spec_name = null;
    target.item_product_price = null;
    target.number = null;
    target.delivery_type_layout = null;
    target.delivery_type = null;
    target.delivery_type_pickup_layout = null;
    target.pickup_list = null;
  }
}
