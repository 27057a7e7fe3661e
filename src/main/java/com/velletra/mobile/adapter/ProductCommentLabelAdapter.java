/*
 * Shows comment labels as chips with optional counts, in two modes chosen by whether a
 * ProductTagSelectListener is given. With a listener, the chip whose label_name matches
 * getSelect() is drawn red, and a tap reports the label and position and then redraws every row.
 * With a null listener, every chip gets one fixed style and a tap opens ProductCommentActivity for
 * the stored productId.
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
import com.velletra.mobile.activity.ProductCommentActivity;
import com.velletra.mobile.model.ProductCommentLabelResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.core.U;

public class ProductCommentLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<ProductCommentLabelResult.ProductCommentLabel> mList = new ArrayList<>();
    private LayoutInflater mInflater;

    private Context mContext;

    /**
     * Set only by the two-argument setData, so it stays 0 if only the one-argument form is called.
     * It is read only when there is no listener.
     */
    int productId;

    ProductTagSelectListener productTagSelectListener;

    public ProductCommentLabelAdapter(Context context, ProductTagSelectListener productTagSelectListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.productTagSelectListener = productTagSelectListener;
    }

    public void setData(ArrayList<ProductCommentLabelResult.ProductCommentLabel> list, int productId) {
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }
        this.productId = productId;
        notifyDataSetChanged();
    }

    /**
     * Same as the other overload, but leaves productId at whatever an earlier call stored.
     */
    public void setData(ArrayList<ProductCommentLabelResult.ProductCommentLabel> list) {
        mList.clear();
        if (Utils.notNullWithListSize(list)) {
            mList.addAll(list);
        }

        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_label, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        final ProductCommentLabelResult.ProductCommentLabel item = mList.get(position);
        // The count in parentheses is shown only when num is present and U.toInt of it is above
        // zero; otherwise the name is followed by a single space.
        if (Utils.notNull(item.num) && U.toInt(item.num) > 0) {
            itemViewHolder.keyword_tv.setText(item.label_name + "(" + item.num + ")");
        } else {
            itemViewHolder.keyword_tv.setText(item.label_name + " ");
        }
        // The checks short-circuit, so label_name of the selection is only read when both the
        // listener and getSelect() are non-null. Matching is by name, not identity.
        if (Utils.notNull(productTagSelectListener) && Utils.notNull(productTagSelectListener.getSelect()) && productTagSelectListener.getSelect().label_name.equals(item.label_name)) {
            itemViewHolder.keyword_tv.setBackgroundResource(R.drawable.circle_red);
            itemViewHolder.keyword_tv.setTextColor(ContextCompat.getColor(mContext, R.color.red_F85B92));
        } else {
            itemViewHolder.keyword_tv.setBackgroundResource(R.drawable.circle_black_gray);
            itemViewHolder.keyword_tv.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        }
        // Runs after the if/else, so with no listener this style overwrites the grey one just
        // applied.
        if (U.isNull(productTagSelectListener)) {
            itemViewHolder.keyword_tv.setBackgroundResource(R.drawable.circle_red2_bg);
            itemViewHolder.keyword_tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notNull(productTagSelectListener)) {
                    productTagSelectListener.select(item, position);
                    // Redraws all rows so that both the old and the new selected chip are
                    // restyled, which works only if select updates what getSelect() returns.
                    notifyDataSetChanged();
                } else {
                    // productId must have been set by the two-argument setData for this to open
                    // the intended product.
                    ProductCommentActivity.start(mContext, productId);
                }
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

    public interface ProductTagSelectListener {
        ProductCommentLabelResult.ProductCommentLabel getSelect();

        void select(ProductCommentLabelResult.ProductCommentLabel item, int position);
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.keyword_tv)
        TextView keyword_tv;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
