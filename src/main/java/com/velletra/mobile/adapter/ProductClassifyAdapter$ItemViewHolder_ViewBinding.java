/*
 * Binds the classify item holder's tv_classify field to the TextView with id tv_classify in the
 * given view, and clears that field again on unbind.
 */
package com.velletra.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class ProductClassifyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductClassifyAdapter.ItemViewHolder target;

  @UiThread
  public ProductClassifyAdapter$ItemViewHolder_ViewBinding(ProductClassifyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_classify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tv_classify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductClassifyAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here because the first call nulled target, and the check runs before
    // any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classify = null;
  }
}
