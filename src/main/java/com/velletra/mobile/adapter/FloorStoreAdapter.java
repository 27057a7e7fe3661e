/*
 * Renders a row of floor tabs and highlights the one the host reports as selected. The host
 * implements ClassifyOnTabSelectListener: it supplies the current tab through getSelectTab during
 * each bind and receives taps through onClassifyTabSelect. The adapter keeps no selection of its
 * own, so a new highlight appears only after the host changes its selection and the rows are bound
 * again, for example through setData.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.model.FloorStoreResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class FloorStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<FloorStoreResult.FloorBean> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Must be non-null, because onBindViewHolder and every row click call it without a check.
     */
    ClassifyOnTabSelectListener classifyOnTabSelectListener;

    public FloorStoreAdapter(Context mContext,ClassifyOnTabSelectListener classifyOnTabSelectListener) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.classifyOnTabSelectListener = classifyOnTabSelectListener;
    }

    public void setData(ArrayList<FloorStoreResult.FloorBean> list) {
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_classify_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        FloorStoreResult.FloorBean item = mList.get(position);
        itemViewHolder.tv_classify.setText(item.floor_name);
        // Tabs are matched by equal floor_name strings rather than by object identity, so two
        // floors with the same name would both be highlighted; a null selection leaves every row
        // in the plain style.
        if (Utils.notNull(classifyOnTabSelectListener.getSelectTab()) && classifyOnTabSelectListener.getSelectTab().floor_name.equals(item.floor_name)) {
            itemViewHolder.tv_classify.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            itemViewHolder.tv_classify.setTextSize(13);
            itemViewHolder.tv_classify.setBackgroundResource(R.drawable.icon_classify_bg);
        } else {
            itemViewHolder.tv_classify.setBackgroundResource(R.drawable.transparent);
            itemViewHolder.tv_classify.setTextColor(ContextCompat.getColor(mContext,R.color.gray_BABABA));
            itemViewHolder.tv_classify.setTextSize(12);
        }


        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the bound floor to the host; the highlight changes after the host
                // updates getSelectTab and the rows are rebound.
                classifyOnTabSelectListener.onClassifyTabSelect(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (Utils.notNullWithListSize(mList)) {
            count = mList.size();
        }
        return count;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_classify)
        TextView tv_classify;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * getSelectTab may return null to mean that no tab is selected.
     */
    public interface ClassifyOnTabSelectListener {
        void onClassifyTabSelect(FloorStoreResult.FloorBean item);

        FloorStoreResult.FloorBean getSelectTab();
    }


}
