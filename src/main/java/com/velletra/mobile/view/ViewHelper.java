/*
 * Static helpers for Android views: setting a text colour from a resource, creating a TabHelper
 * with a starting item checked, showing or hiding views passed in or found by id under a root, and
 * filling a RadioGroup with unclickable page-indicator buttons whose first one is checked.
 */
package com.velletra.mobile.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velletra.mobile.R;
import com.velletra.mobile.utils.Utils;

import welriro.rio.utils.TabHelper;

public class ViewHelper {
	
	/**
	 * description: 设置textview颜色
	 * param: dexter
	 * param: view
	 * param: cid
	 * return: void
	 */
	public static void setTextColor(final Context dexter, TextView view, int cid) {
		// The colour is resolved through the given context on every call, and nothing is set when
		// the view fails the Utils.notNull check.
		if(Utils.notNull(view))
		view.setTextColor(dexter.getResources().getColor(cid));
	}
	
	/**
	 * description:  相互关联的Tab的同步改变
	 * param: dexter
	 * param: key
	 * param: l
	 * param: mIds
	 * return: TabHelper<View> 
	 */
	public static TabHelper<View> bindTab(final View dexter,final int key, TabHelper.OnTabChangeListener<View> l, final int...mIds){
		// The helper is built from the root view, the ids and the listener, then the key item is
		// checked with false as the second argument, so the returned helper already has its
		// starting item set.
		TabHelper<View> ret = new TabHelper<>(dexter, mIds, l);
		ret.setCheckedItem(key, false);
		return ret;
	}
	
	/**
	 * Each id is looked up under the given root; an id with no match yields null, which is passed
	 * to the single-view overload and only hidden if it passes the Utils.notNull check.
	 */
	public static void gone(View dexter, int... mIds){
		if(Utils.notNull(mIds)){
			for (int mId : mIds){
				gone(dexter.findViewById(mId));
			}
		}
	}
	
	/**
	 * 推荐使用gone(View... dexters)
	 */
	public static void gone(View dexter){
		// A call with exactly one view resolves to this overload rather than the varargs one,
		// since Java prefers a fixed-arity match.
		if(Utils.notNull(dexter))
			dexter.setVisibility(View.GONE);
	}
	
	/**
	 * 这样可以少写一部分代码量
	 * @param dexters
	 */
	public static void gone(View... dexters){
		if(Utils.notNull(dexters)){
			for (View dexter : dexters){
				gone(dexter);
			}
		}
	}
	
	/**
	 * Mirrors the id-based gone, but sets VISIBLE instead of GONE.
	 */
	public static void show(View dexter, int... mIds){
		if(Utils.notNull(mIds)){
			for (int mId : mIds){
				show(dexter.findViewById(mId));
			}
		}
	}
	
	public static void show(View dexter){
		if(Utils.notNull(dexter))
			dexter.setVisibility(View.VISIBLE);
	}
	
	public static void show(View... dexters){
		if(Utils.notNull(dexters)){
			for (View dexter : dexters){
				show(dexter);
			}
		}
	}
	
	public static boolean isShow(View dexter){
		// Both INVISIBLE and GONE count as not shown.
		return Utils.notNull(dexter) && (dexter.getVisibility() == View.VISIBLE);
	}
	
	public static void setIndicatorIcon(RadioGroup advert_radio, int size,
			Context dexter) {
		// A size of zero returns before anything is removed, so the previous buttons stay in the
		// group.
		if (size == 0)
			return;
		advert_radio.removeAllViewsInLayout();
		// 12dp is converted to pixels and rounded: at density 2.0, 12*2+0.5 = 24.5 truncates to 24
		// px; at 1.5 it gives 18.5, so 18 px.
		final float scale = dexter.getResources().getDisplayMetrics().density;
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				(int) (12 * scale + 0.5f), (int) (12 * scale + 0.5f));
		// One item needs no indicator, so the group becomes INVISIBLE and keeps its space rather
		// than collapsing; any other size makes it visible again.
		if (size == 1 && advert_radio != null) {
			advert_radio.setVisibility(View.INVISIBLE);
		} else {
			advert_radio.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < size; i++) {
			RadioButton rb = new RadioButton(dexter);
			rb.setGravity(Gravity.CENTER);
			rb.setLayoutParams(mLayoutParams);
			rb.setButtonDrawable(R.drawable.btn_adv_radio_item);
			// Ids run from 0 to size-1, which lets check(0) select the first button.
			rb.setId(i);
			// Buttons ignore taps, so only code changes which one is checked.
			rb.setClickable(false);
			advert_radio.addView(rb);
		}
		advert_radio.check(0);
	}
	
	/**
	 * Same as setIndicatorIcon but with RelativeLayout params for each button, and here visibility
	 * changes only when size is 1.
	 */
	public static void setProductDetailIndicatorIcon(RadioGroup advert_radio, int size,
			Context dexter) {
		if (size == 0)
			return;
		advert_radio.removeAllViewsInLayout();
		final float scale = dexter.getResources().getDisplayMetrics().density;
		RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
				(int) (12 * scale + 0.5f), (int) (12 * scale + 0.5f));
		if (size == 1 && advert_radio != null) {
			advert_radio.setVisibility(View.INVISIBLE);
		}
		for (int i = 0; i < size; i++) {
			RadioButton rb = new RadioButton(dexter);
			rb.setGravity(Gravity.CENTER);
			rb.setLayoutParams(mLayoutParams);
			rb.setButtonDrawable(R.drawable.btn_adv_radio_item);
			rb.setId(i);
			rb.setClickable(false);
			advert_radio.addView(rb);
		}
		advert_radio.check(0);
	}
}
