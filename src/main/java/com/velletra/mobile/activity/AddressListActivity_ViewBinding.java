/*
 * Binds AddressListActivity's title, empty-state views and RecyclerView by id into the activity's
 * fields. It sends clicks on the create and go-back buttons to the activity's onClick through one
 * shared listener. unbind undoes all of this once: it nulls the fields, removes the listeners and
 * throws if it is called again.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View createView;
  private View goBackView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // The decor view is used as the root, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // One listener serves both buttons; onClick tells them apart by the view it is passed.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type. A layout mismatch therefore fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_view'");
    target.empty_icon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'empty_icon'", ImageView.class);
    target.empty_content = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'empty_content'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_btn, "method 'onClick'");
    // The button views are kept so that unbind can remove their listeners.
    createView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind fails at once because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.empty_view = null;
    target.empty_icon = null;
    target.empty_content = null;
    target.mRecyclerview = null;

    createView.setOnClickListener(null);
    createView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
