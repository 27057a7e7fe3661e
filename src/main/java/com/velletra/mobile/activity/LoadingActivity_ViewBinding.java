/*
 * Assigns LoadingActivity's two image fields from the view tree and clears them in unbind. No
 * click handlers are bound, so unbind only releases the fields.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

/**
 * Wires the splash images; a missing view makes the constructor throw.
 */
public class LoadingActivity_ViewBinding implements Unbinder {
  private LoadingActivity target;

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target) {
    // Uses the decor view as the root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
    this.target = target;

    // Both lookups also check the class, so a view that is not an ImageView throws as well.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.startup_image = Utils.findRequiredViewAsType(source, R.id.startup_image, "field 'startup_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The image fields are nulled so the activity stops holding the views.
    target.image = null;
    target.startup_image = null;
  }
}
