/*
 * Shows ProductTagResult.Child entries as selectable text tabs in a RecyclerView. setData copies
 * the given entries into the adapter's own list and redraws. Each bind asks the listener for the
 * current tab and styles the row as selected when the names match. A tap only reports the item to
 * the listener and does not restyle anything, so the listener must change what getSelectTab
 * returns and then call setData for the highlight to move.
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
import com.velletra.mobile.model.ProductTagResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class ProductClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<ProductTagResult.Child> mList = new ArrayList<>();
    private LayoutInflater mInflater;

    private Context mContext;
    /**
     * Must not be null: onBindViewHolder calls it for every row without a check.
     */
    ClassifyOnTabSelectListener classifyOnTabSelectListener;

    public ProductClassifyAdapter(Context context, ClassifyOnTabSelectListener classifyOnTabSelectListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.classifyOnTabSelectListener = classifyOnTabSelectListener;
    }

    public void setData(ArrayList<ProductTagResult.Child> list) {
        // Clearing first means a null or empty list leaves no tabs rather than keeping the old
        // entries.
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_classify_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final ProductTagResult.Child item = mList.get(position);
        itemViewHolder.tv_classify.setText(item.name);
        //选中状态
        if (Utils.notNull(classifyOnTabSelectListener.getSelectTab()) && classifyOnTabSelectListener.getSelectTab().name.equals(item.name)) {
            itemViewHolder.tv_classify.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            itemViewHolder.tv_classify.setTextSize(13);
            itemViewHolder.tv_classify.setBackgroundResource(R.drawable.icon_classify_bg);
        } else {
            // Each style set in the selected branch is reset here, because recycled holders would
            // otherwise keep the highlight of the row they showed before.
            itemViewHolder.tv_classify.setBackgroundResource(R.drawable.transparent);
            itemViewHolder.tv_classify.setTextColor(ContextCompat.getColor(mContext, R.color.gray_BABABA));
            itemViewHolder.tv_classify.setTextSize(12);
        }

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public interface ClassifyOnTabSelectListener {
        ProductTagResult.Child getSelectTab();

        void onClassifyTabSelect(ProductTagResult.Child item);
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_classify)
        TextView tv_classify;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
