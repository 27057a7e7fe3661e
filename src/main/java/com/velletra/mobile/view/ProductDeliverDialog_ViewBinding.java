/*
 * Finds the title and content text views of a ProductDeliverDialog in its root view and assigns
 * them to the dialog's fields; unbind sets them to null so the dialog no longer holds its views.
 */
package com.velletra.mobile.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class ProductDeliverDialog_ViewBinding implements Unbinder {
  private ProductDeliverDialog target;

  @UiThread
  public ProductDeliverDialog_ViewBinding(ProductDeliverDialog target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content, "field 'content_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDeliverDialog target = this.target;
    // A second unbind finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.content_tv = null;
  }
}
