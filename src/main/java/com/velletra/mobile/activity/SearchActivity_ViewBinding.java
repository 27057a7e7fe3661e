/*
 * Binds SearchActivity's search box, title, the hot and history tag flows and their title views.
 * Clicks on back, the history delete control and the search icon go to the activity's onClick.
 * Several activity fields differ from their ids, for example mHotTitle is bound to ll_hot_title,
 * so renaming either side means editing this mapping. unbind nulls the six fields, then detaches
 * the three listeners, and throws on a second call.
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
import com.velletra.mobile.view.ExpressionEditText;
import com.velletra.mobile.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These exist only for unbind: none of these three views is stored in an activity field.
   */
  private View gobackBtnView;
  private View histroyDeleteView;
  private View searchIvView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // search_bar must be an ExpressionEditText and the two flows TagFlowLayout; a different view
    // class at these ids throws IllegalStateException here.
    target.search_bar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'search_bar'", ExpressionEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mHotFlow = Utils.findRequiredViewAsType(source, R.id.hot_flow, "field 'mHotFlow'", TagFlowLayout.class);
    target.mHistoryFlow = Utils.findRequiredViewAsType(source, R.id.history_flow, "field 'mHistoryFlow'", TagFlowLayout.class);
    target.mHotTitle = Utils.findRequiredView(source, R.id.ll_hot_title, "field 'mHotTitle'");
    target.mHistoryTitle = Utils.findRequiredView(source, R.id.history_title, "field 'mHistoryTitle'");
    view = Utils.findRequiredView(source, R.id.goback_btn, "method 'onClick'");
    gobackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is spelled histroy_delete and must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.histroy_delete, "method 'onClick'");
    histroyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onClick'");
    searchIvView = view;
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
    SearchActivity target = this.target;
    // target is nulled on the next line, so any call after the first throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_bar = null;
    target.title = null;
    target.mHotFlow = null;
    target.mHistoryFlow = null;
    target.mHotTitle = null;
    target.mHistoryTitle = null;

    gobackBtnView.setOnClickListener(null);
    gobackBtnView = null;
    histroyDeleteView.setOnClickListener(null);
    histroyDeleteView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
  }
}
