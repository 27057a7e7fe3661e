/*
 * Finds a LoadingDialog's text view and rotating icon in its root view and assigns them to the
 * dialog's fields; unbind clears those fields and the stored target.
 */
package com.velletra.mobile.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

/**
 * Binds the loading text and the turning icon of a LoadingDialog. unbind() may run only once.
 */
public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // thrown message names the field.
    target.loadingDialogFlOne = Utils.findRequiredViewAsType(source, R.id.text, "field 'loadingDialogFlOne'", TextView.class);
    target.rotateImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'rotateImageView'", RotateImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingDialogFlOne = null;
    target.rotateImageView = null;
  }
}
