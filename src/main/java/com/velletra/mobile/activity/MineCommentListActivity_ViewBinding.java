/*
 * Binds MineCommentListActivity's title, pull-to-refresh list and failure view, and routes
 * back-button taps to its onClick. unbind clears those fields and detaches the listener, and it
 * may be called only once.
 */
package com.velletra.mobile.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velletra.mobile.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class MineCommentListActivity_ViewBinding implements Unbinder {
  private MineCommentListActivity target;

  private View gobackBtnView;

  @UiThread
  public MineCommentListActivity_ViewBinding(MineCommentListActivity target) {
    // Looks views up in the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCommentListActivity_ViewBinding(final MineCommentListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a class mismatch makes the lookup throw, naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'refreshRecyclerView'", PullToRefreshRecyclerView.class);
    // fail_view is bound to id rl_empty, so the field name and the layout id differ, and only its
    // existence is checked.
    target.fail_view = Utils.findRequiredView(source, R.id.rl_empty, "field 'fail_view'");
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    // Debounced: a tap during another click that is being handled is ignored.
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
    MineCommentListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.refreshRecyclerView = null;
    target.fail_view = null;

    // The listener holds the activity, so it is removed with the field.
    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
  }
}
