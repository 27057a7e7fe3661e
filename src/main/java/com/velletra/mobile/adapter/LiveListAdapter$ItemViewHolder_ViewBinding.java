/*
 * Looks up the eleven views of a LiveListAdapter.ItemViewHolder in a row view. Seven are checked
 * as ImageView or TextView through findRequiredViewAsType, and the three buttons and the share
 * control are taken as plain View through findRequiredView; every lookup fails with the quoted
 * field name when its id is absent. unbind clears the stored target first, so a second call
 * throws, and then nulls every field.
 */
package com.velletra.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velletra.mobile.R;

public class LiveListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LiveListAdapter.ItemViewHolder target;

  @UiThread
  public LiveListAdapter$ItemViewHolder_ViewBinding(LiveListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.item_product_image = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'item_product_image'", ImageView.class);
    target.live_red_tag = Utils.findRequiredViewAsType(source, R.id.live_red_tag, "field 'live_red_tag'", TextView.class);
    target.live_yellow_tag = Utils.findRequiredViewAsType(source, R.id.live_yellow_tag, "field 'live_yellow_tag'", TextView.class);
    target.item_product_name = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'item_product_name'", TextView.class);
    target.item_short_name = Utils.findRequiredViewAsType(source, R.id.item_short_name, "field 'item_short_name'", TextView.class);
    target.open_time = Utils.findRequiredViewAsType(source, R.id.open_time, "field 'open_time'", TextView.class);
    target.count_down_time = Utils.findRequiredViewAsType(source, R.id.count_down_time, "field 'count_down_time'", TextView.class);
    // These four fields are declared as plain View in the holder, so only their presence is
    // checked here, not their type.
    target.goto_btn = Utils.findRequiredView(source, R.id.goto_btn, "field 'goto_btn'");
    target.subscribe_btn = Utils.findRequiredView(source, R.id.subscribe_btn, "field 'subscribe_btn'");
    target.playback_btn = Utils.findRequiredView(source, R.id.playback_btn, "field 'playback_btn'");
    target.live_share = Utils.findRequiredView(source, R.id.live_share, "field 'live_share'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_product_image = null;
    target.live_red_tag = null;
    target.live_yellow_tag = null;
    target.item_product_name = null;
    target.item_short_name = null;
    target.open_time = null;
    target.count_down_time = null;
    target.goto_btn = null;
    target.subscribe_btn = null;
    target.playback_btn = null;
    target.live_share = null;
  }
}
