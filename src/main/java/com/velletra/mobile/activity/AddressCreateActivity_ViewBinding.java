/*
 * Connects AddressCreateActivity's annotated fields and its onClickMode handler to views found
 * under a root view, and undoes that in unbind. The one-argument constructor uses the window's
 * decor view as the root. Each of the four clickable views gets a debouncing listener that
 * forwards to onClickMode, and each is kept in its own field so unbind can detach the listener.
 * unbind clears the activity's view fields and the listeners, and it may run only once.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class AddressCreateActivity_ViewBinding implements Unbinder {
  private AddressCreateActivity target;

  private View addressAddView;

  private View deleteView;

  private View goBackView;

  private View createView;

  @UiThread
  public AddressCreateActivity_ViewBinding(AddressCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressCreateActivity_ViewBinding(final AddressCreateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type. Layout ids and field types must therefore stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.news_address_addressee_name = Utils.findRequiredViewAsType(source, R.id.news_address_addressee_name, "field 'news_address_addressee_name'", EditText.class);
    target.news_address_addressee_phone = Utils.findRequiredViewAsType(source, R.id.news_address_addressee_phone, "field 'news_address_addressee_phone'", EditText.class);
    // This view is both a field and a click target. It is found once, cast for the field, and the
    // same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.news_address_addressee_add, "field 'news_address_addressee_add' and method 'onClickMode'");
    target.news_address_addressee_add = Utils.castView(view, R.id.news_address_addressee_add, "field 'news_address_addressee_add'", TextView.class);
    addressAddView = view;
    // The debouncing listener ignores a tap that follows another too closely, which keeps a double
    // tap from running onClickMode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMode(p0);
      }
    });
    target.news_address_addressee_detailed = Utils.findRequiredViewAsType(source, R.id.news_address_addressee_detailed, "field 'news_address_addressee_detailed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.del_address, "field 'del_address' and method 'onClickMode'");
    target.del_address = view;
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMode(p0);
      }
    });
    // goback_btn and create_btn have no field in the activity. Only their listeners are bound, and
    // the views are kept here so unbind can clear them.
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClickMode'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_btn, "method 'onClickMode'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressCreateActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.news_address_addressee_name = null;
    target.news_address_addressee_phone = null;
    target.news_address_addressee_add = null;
    target.news_address_addressee_detailed = null;
    target.del_address = null;

    // Detaching each listener drops the view's reference to the activity through the forwarding
    // callback.
    addressAddView.setOnClickListener(null);
    addressAddView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
