/*
 * Connects UserInfoActivity's profile views to its fields and sends taps on five views (back,
 * region row, save, sex row, birthday row) to the activity's single onClick. The constructor that
 * takes only the activity uses the window's decor view as the root, so the layout has to be set
 * before it runs. unbind clears the fields and the listeners, and a second call throws because
 * target is already null. The click-source fields exist only so unbind can reach those views
 * again.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.velletra.mobile.view.RoundedImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets unbind reject a repeated call.
   */
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View gobackBtnView;

  private View regionLayoutView;

  private View saveView;

  private View sexLayoutView;

  private View brithDayLayoutView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // If any id is missing or has the wrong view type, the lookup throws IllegalStateException
    // naming the field, so the layout must contain every one of these views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", EditText.class);
    target.user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", RoundedImageView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
    target.region_tv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'region_tv'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    // brith_day_layout is also looked up below as a click source, and both lookups return the same
    // view.
    target.brith_day_layout = Utils.findRequiredViewAsType(source, R.id.brith_day_layout, "field 'brith_day_layout'", LinearLayout.class);
    // Bound as a plain View because no narrower type is requested.
    target.content_layout = Utils.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    // All five listeners call the same onClick with the tapped view, so the activity must tell
    // them apart by view id. The debouncing base drops a repeat tap that arrives before the
    // previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_layout, "method 'onClick'");
    regionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onClick'");
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The birthday row that was bound as a field above is also the click source here.
    view = Utils.findRequiredView(source, R.id.brith_day_layout, "method 'onClick'");
    brithDayLayoutView = view;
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
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views after unbinding.
    target.title = null;
    target.name_tv = null;
    target.user_image = null;
    target.phone_tv = null;
    target.sex_tv = null;
    target.region_tv = null;
    target.birthday = null;
    target.brith_day_layout = null;
    target.content_layout = null;

    // Removing each listener cuts the view's link to the activity, which each anonymous listener
    // captured.
    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
    regionLayoutView.setOnClickListener(null);
    regionLayoutView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    brithDayLayoutView.setOnClickListener(null);
    brithDayLayoutView = null;
  }
}
