/*
 * Connects MemberCardActivity's fields and click handler to its layout. The one-argument
 * constructor uses the window's decor view as the root; the other looks up five views into the
 * target's fields and wires goback_btn and goto_mine_coupon to onClickMode. unbind clears those
 * fields, detaches both listeners and drops the target, and a second call throws
 * IllegalStateException. The quoted strings name the field or method in the error raised when a
 * required view is missing.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.velletra.mobile.view.RoundedImageView;

public class MemberCardActivity_ViewBinding implements Unbinder {
  private MemberCardActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners later.
   */
  private View gobackBtnView;

  private View gotoMineCouponView;

  @UiThread
  public MemberCardActivity_ViewBinding(MemberCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCardActivity_ViewBinding(final MemberCardActivity target, View source) {
    this.target = target;

    View view;
    target.user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", RoundedImageView.class);
    target.pcn_user_name = Utils.findRequiredViewAsType(source, R.id.pcn_user_name, "field 'pcn_user_name'", TextView.class);
    target.user_id = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'user_id'", TextView.class);
    target.member_card_qrcode = Utils.findRequiredViewAsType(source, R.id.member_card_qrcode, "field 'member_card_qrcode'", ImageView.class);
    target.member_card_no = Utils.findRequiredViewAsType(source, R.id.member_card_no, "field 'member_card_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClickMode'");
    gobackBtnView = view;
    // Both listeners call the same onClickMode, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_mine_coupon, "method 'onClickMode'");
    gotoMineCouponView = view;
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
    MemberCardActivity target = this.target;
    // A null target marks the bindings as already cleared, since it is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_image = null;
    target.pcn_user_name = null;
    target.user_id = null;
    target.member_card_qrcode = null;
    target.member_card_no = null;

    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
    gotoMineCouponView.setOnClickListener(null);
    gotoMineCouponView = null;
  }
}
