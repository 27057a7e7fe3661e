/*
 * Binds StoreServiceFragment's title, save_pic, content_layout, empty_content, name and
 * service_qrcode fields from views under source. Clicks on save_pic and goback_btn go to the
 * fragment's onClick through debouncing listeners. unbind nulls the six fields, detaches both
 * listeners and throws if called a second time.
 */
package com.velletra.mobile.framents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

/**
 * Connects StoreServiceFragment's bound fields and click handler to views found under source.
 * unbind undoes this.
 */
public class StoreServiceFragment_ViewBinding implements Unbinder {
  private StoreServiceFragment target;

  /**
   * Holds the goback_btn view, which has no field on the fragment, so unbind can still remove its
   * listener.
   */
  private View view7f090114;

  private View viewSavePic;

  @UiThread
  public StoreServiceFragment_ViewBinding(final StoreServiceFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // save_pic is found once and used both as the TextView field, via castView, and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.save_pic, "field 'save_pic' and method 'onClick'");
    target.save_pic = Utils.castView(view, R.id.save_pic, "field 'save_pic'", TextView.class);
    viewSavePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content_layout = Utils.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.empty_content = Utils.findRequiredView(source, R.id.empty_content, "field 'empty_content'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.service_qrcode = Utils.findRequiredViewAsType(source, R.id.service_qrcode, "field 'service_qrcode'", ImageView.class);
    // goback_btn is bound only for clicks, so the fragment sees it solely as the argument to
    // onClick.
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    view7f090114 = view;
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
    StoreServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.save_pic = null;
    target.content_layout = null;
    target.empty_content = null;
    target.name = null;
    target.service_qrcode = null;

    // Detaching the listeners drops their captured reference to the fragment.
    viewSavePic.setOnClickListener(null);
    viewSavePic = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
  }
}
