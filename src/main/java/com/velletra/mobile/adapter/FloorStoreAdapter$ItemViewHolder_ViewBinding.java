/*
 * Fills the single tv_classify field of a FloorStoreAdapter.ItemViewHolder from a row view,
 * failing with the field name if the id is missing or is not a TextView. unbind nulls the field
 * again and throws if it is called a second time.
 */
package com.velletra.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class FloorStoreAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FloorStoreAdapter.ItemViewHolder target;

  @UiThread
  public FloorStoreAdapter$ItemViewHolder_ViewBinding(FloorStoreAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_classify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tv_classify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorStoreAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classify = null;
  }
}
