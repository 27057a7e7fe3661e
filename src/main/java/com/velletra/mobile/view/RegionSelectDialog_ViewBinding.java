/*
 * Connects a RegionSelectDialog to its inflated layout. The constructor fills the three wheel
 * fields by id and wires the close and complete buttons to the dialog's click methods. unbind
 * undoes both and can run once; ButterKnife.bind in the base dialog reaches this class.
 */
package com.velletra.mobile.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.velletra.mobile.view.widget.WheelView;

public class RegionSelectDialog_ViewBinding implements Unbinder {
  private RegionSelectDialog target;

  /**
   * Kept so unbind can remove the close button's listener.
   */
  private View view7f090071;

  /**
   * Kept so unbind can remove the complete button's listener.
   */
  private View view7f090072;

  @UiThread
  public RegionSelectDialog_ViewBinding(RegionSelectDialog target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails here with an error naming the field.
    target.mProvinceView = Utils.findRequiredViewAsType(source, R.id.address_province, "field 'mProvinceView'", WheelView.class);
    target.mCityView = Utils.findRequiredViewAsType(source, R.id.address_city, "field 'mCityView'", WheelView.class);
    target.mAreaView = Utils.findRequiredViewAsType(source, R.id.address_area, "field 'mAreaView'", WheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    view7f090071 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so one tap calls the
    // target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClickComplete'");
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComplete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionSelectDialog target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's references to the bound views.
    target.mProvinceView = null;
    target.mCityView = null;
    target.mAreaView = null;

    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
  }
}
