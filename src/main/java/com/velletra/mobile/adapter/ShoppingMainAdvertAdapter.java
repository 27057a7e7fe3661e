/*
 * Flattens every advert's home templates into one list of rows, each row being a RecyclerView
 * whose layout manager and inner adapter are chosen per template at bind time. setData rebuilds
 * that flat list, skipping adverts without templates, then redraws.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.model.CustomAdvertResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * 商城自定义广告：每个广告的首页模板一行。module 为 "product" 的模板显示商品（type 1 横向一排，
 * 其他两列网格），其余显示图片（type 1 整宽竖排，type 2 两个一排，其他三列网格）。
 */
public class ShoppingMainAdvertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<CustomAdvertResult.HomeTemplates> mList = new ArrayList<>();

    public ShoppingMainAdvertAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(ArrayList<CustomAdvertResult.CustomAdvertBean> list) {
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            // Example: adverts with 2, 0 and 3 templates give 5 rows in advert order, and no row
            // keeps track of which advert it came from.
            for (CustomAdvertResult.CustomAdvertBean bean : list) {
                if (Utils.notNullWithListSize(bean.home_templates)) {
                    mList.addAll(bean.home_templates);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made; the
        // inflated root is used directly as the row's inner RecyclerView.
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_recycler, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomAdvertResult.HomeTemplates item = mList.get(position);
        // This cast requires the root view of item_recycler to be a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) holder.itemView;
        recyclerView.setNestedScrollingEnabled(false);
        // The layout manager and adapter are replaced on every bind because a recycled row may
        // have shown another kind of template. "product".equals(...) lets a null module fall
        // through to the picture branches.
        if ("product".equals(item.module)) {
            if (item.type == 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                ShoppingAdvertProductLinearAdapter adapter = new ShoppingAdvertProductLinearAdapter(mContext);
                recyclerView.setAdapter(adapter);
                adapter.setData(item.contents);
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                ShoppingAdvertProductGridAdapter adapter = new ShoppingAdvertProductGridAdapter(mContext);
                recyclerView.setAdapter(adapter);
                adapter.setData(item.contents);
            }
        } else if (item.type == 1 || item.type == 2) {
            // Types 1 and 2 share ShoppingAdvertLinearAdapter, which is also told the type; only
            // the orientation differs between them.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, item.type == 1 ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false));
            ShoppingAdvertLinearAdapter adapter = new ShoppingAdvertLinearAdapter(mContext, item.type);
            recyclerView.setAdapter(adapter);
            adapter.setData(item.contents);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            ShoppingAdvertGridAdapter adapter = new ShoppingAdvertGridAdapter(mContext);
            recyclerView.setAdapter(adapter);
            adapter.setData(item.contents);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
