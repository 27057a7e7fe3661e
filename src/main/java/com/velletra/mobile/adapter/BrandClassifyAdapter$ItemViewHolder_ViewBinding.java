/*
 * Butter Knife Unbinder that fills a BrandClassifyAdapter.ItemViewHolder's tv_classify from the
 * row view and sets it to null on unbind.
 */
package com.velletra.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class BrandClassifyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BrandClassifyAdapter.ItemViewHolder target;

  @UiThread
  public BrandClassifyAdapter$ItemViewHolder_ViewBinding(BrandClassifyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if R.id.tv_classify is missing or is not a TextView.
    target.tv_classify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tv_classify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandClassifyAdapter.ItemViewHolder target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classify = null;
  }
}
