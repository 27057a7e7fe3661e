package com.velletra.mobile.adapter;

import android.widget.BaseAdapter;

/**
 * Base of the list adapters that feed AdapterView-style widgets such as ViewFlow.
 */
public abstract class JBaseAdapter extends BaseAdapter {
}
