/*
 * Looks up the title TextView and the phone EditText when constructed and stores them on the
 * activity. It gives the back and ok buttons separate debouncing listeners. unbind, allowed once,
 * nulls the two fields and detaches both listeners so the views stop referring to the activity.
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

/**
 * Binds PhoneBindingActivity's title and phone field and sends both button clicks to onClick.
 */
public class PhoneBindingActivity_ViewBinding implements Unbinder {
  private PhoneBindingActivity target;

  private View gobackBtnView;

  private View okBtnView;

  @UiThread
  public PhoneBindingActivity_ViewBinding(PhoneBindingActivity target) {
    // Uses the decor view as the root, so call this only after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneBindingActivity_ViewBinding(final PhoneBindingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // If the phone id resolves to a view that is not an EditText, this throws instead of storing
    // it.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClick'");
    okBtnView = view;
    // A tap here reaches the same onClick as the back button; the activity tells them apart by the
    // view.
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
    PhoneBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;

    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
