/*
 * Fills CommentSaveActivity's product summary, image list, text box and rating bar fields from the
 * given view tree. Taps on the back and save buttons go to the activity's single onClick, which
 * receives the tapped view. Both click views are kept in fields only so that unbind can detach
 * their listeners. After unbind the activity's bound fields are null, so code running later must
 * not touch them.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

/**
 * Binds the views and click handlers of CommentSaveActivity. unbind undoes this.
 */
public class CommentSaveActivity_ViewBinding implements Unbinder {
  private CommentSaveActivity target;

  private View view7f090114;

  private View view7f090154;

  @UiThread
  public CommentSaveActivity_ViewBinding(CommentSaveActivity target) {
    // Uses the window's decor view as the root, so this must run after the layout has been set, or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentSaveActivity_ViewBinding(final CommentSaveActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes findRequiredViewAsType throw, with the quoted
    // field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.spec_name = Utils.findRequiredViewAsType(source, R.id.spec_name, "field 'spec_name'", TextView.class);
    target.item_product_price = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'item_product_price'", TextView.class);
    // The field recyclerView is filled from the view with id images, so the field name and the
    // layout id differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.images, "field 'recyclerView'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    view7f090114 = view;
    // Taps are debounced: while one debounced click is being handled, another tap on any such view
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button gets the same onClick as the back button, so onClick has to check which view
    // it was given.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSaveActivity target = this.target;
    // Guards against a double unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding the views after they are released.
    target.title = null;
    target.item_product_image = null;
    target.item_name = null;
    target.spec_name = null;
    target.item_product_price = null;
    target.recyclerView = null;
    target.content = null;
    target.ratingbar = null;

    // Removing each listener breaks the link from the view to the listener, which captures the
    // activity.
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
  }
}
