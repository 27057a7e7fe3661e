/*
 * Draws a horizontal set of category tabs in a RecyclerView. One ClassifyOnTabSelectListener both
 * supplies the selected tab and receives taps. The selected tab is found by cate_name and drawn in
 * black at 13sp on the icon_classify_bg background. The others are gray at 12sp on a transparent
 * background. A tap only reports the item, so the highlight moves only after the listener changes
 * its selection and the rows are rebound.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.model.BrandClassifyResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class BrandClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Used in binding and in clicks with no null check, so the constructor must get a non-null
     * listener.
     */
    ClassifyOnTabSelectListener classifyOnTabSelectListener;
    private ArrayList<BrandClassifyResult.BrandClassify> mList = new ArrayList<>();

    public BrandClassifyAdapter(Context mContext, ClassifyOnTabSelectListener classifyOnTabSelectListener) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.classifyOnTabSelectListener = classifyOnTabSelectListener;
    }

    /**
     * Copies the entries into this adapter's own list, so later changes to the caller's list do
     * not affect it. When the check on list fails, the tabs are simply cleared.
     */
    public void setData(ArrayList<BrandClassifyResult.BrandClassify> list) {
        this.mList.clear();
        if (Utils.notNullWithListSize(list)) {
            this.mList.addAll(list);
        }
        this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_classify_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final BrandClassifyResult.BrandClassify item = mList.get(position);

        itemViewHolder.tv_classify.setText(item.cate_name);
        // Matches by name, so two categories with the same cate_name would both be highlighted.
        // getSelectTab is called twice, once for the null check and once for the compare.
        if (Utils.notNull(classifyOnTabSelectListener.getSelectTab()) && classifyOnTabSelectListener.getSelectTab().cate_name.equals(item.cate_name)) {
            itemViewHolder.tv_classify.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            // setTextSize with a plain number uses scaled pixels (sp), so the selected tab grows
            // from 12 to 13 sp.
            itemViewHolder.tv_classify.setTextSize(13);

            itemViewHolder.tv_classify.setBackgroundResource(R.drawable.icon_classify_bg);
        } else {
            // Each branch sets background, color and size, because a recycled holder may still
            // carry the selected look.
            itemViewHolder.tv_classify.setBackgroundResource(R.drawable.transparent);
            itemViewHolder.tv_classify.setTextColor(ContextCompat.getColor(mContext, R.color.gray_BABABA));
            itemViewHolder.tv_classify.setTextSize(12);
        }

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classifyOnTabSelectListener.onClassifyTabSelect(item);
            }
        });


    }


    @Override
    public int getItemCount() {
        if (Utils.notNullWithListSize(mList)) {
            return mList.size();
        }
        return 0;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_classify)
        TextView tv_classify;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * getSelectTab may return null to mean no tab is selected. onClassifyTabSelect gets the tapped
     * item even if it is already selected.
     */
    public  interface ClassifyOnTabSelectListener {
        void onClassifyTabSelect(BrandClassifyResult.BrandClassify tab);

        BrandClassifyResult.BrandClassify getSelectTab();
    }
}
