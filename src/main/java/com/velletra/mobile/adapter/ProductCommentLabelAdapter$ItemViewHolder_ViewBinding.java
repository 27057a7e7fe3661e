/*
 * Binds the label item holder's keyword_tv field to the TextView with id keyword_tv in the given
 * view, and clears that field again on unbind.
 */
package com.velletra.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class ProductCommentLabelAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductCommentLabelAdapter.ItemViewHolder target;

  @UiThread
  public ProductCommentLabelAdapter$ItemViewHolder_ViewBinding(
      ProductCommentLabelAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.keyword_tv = Utils.findRequiredViewAsType(source, R.id.keyword_tv, "field 'keyword_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCommentLabelAdapter.ItemViewHolder target = this.target;
    // Nulling target before the fields makes a repeated unbind throw here instead of clearing an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyword_tv = null;
  }
}
