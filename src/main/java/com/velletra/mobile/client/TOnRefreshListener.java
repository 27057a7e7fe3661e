/*
 * Joins the pull-to-refresh callbacks for both directions with list item clicks in one listener.
 */
package com.velletra.mobile.client;

import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public interface TOnRefreshListener extends
		PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

}
