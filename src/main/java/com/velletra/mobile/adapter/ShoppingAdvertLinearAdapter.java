/*
 * Lists advert entries as image tiles from item_banner_linear, sized by a column count fixed at
 * construction. The constructor builds one LinearLayout.LayoutParams that every bound row shares:
 * full width with content height for one column, square tiles otherwise. onBindViewHolder sets the
 * image and applies that shared size to both the image and the row. It also makes a tap pass the
 * entry's app_protocol to ProtocolHandleHelper.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.CustomAdvertResult;
import com.velletra.mobile.utils.ProtocolHandleHelper;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.core.BaseApplication;

public class ShoppingAdvertLinearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<CustomAdvertResult.Contents> mList=new ArrayList<>();
    int column;
    /**
     * A single instance handed to every row on each bind, rather than one created per row.
     */
    LinearLayout.LayoutParams layoutParams;
    public ShoppingAdvertLinearAdapter(Context context, int column){
        mInflater=LayoutInflater.from(context);
        mContext=context;
        // Any column value other than 1 takes the square branch.
        if (column==1) {
            layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            // Square items: screen width minus outer padding and gaps, split evenly across columns
            int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.padding);
            int parentPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.app_content_padding);
            // Example: screen width 1080, app_content_padding 40 and padding 20 with column 3 give
            // (1080 - 80 - 40) / 3 = 320, so each tile is 320 by 320.
            int width = (int) Math.ceil((BaseApplication.getScreenWidth()-parentPadding*2-padding*(column-1))/column);
            layoutParams=new LinearLayout.LayoutParams(width, width);
            // Every tile gets this right margin, including the last one in a row. The one-column
            // params have no margin.
            layoutParams.rightMargin = padding;
        }
    }


    public void setData(ArrayList<CustomAdvertResult.Contents> list){
        mList.clear();
        if (Utils.notNullWithListSize(list)){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_banner_linear,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder=(ItemViewHolder)holder;
        final CustomAdvertResult.Contents item=mList.get(position);
        T.setImage(itemViewHolder.item_product_image,item.pic);
        // The same params go on the image and on the row view, so both take the tile size. With
        // one column that is match-parent width and wrap-content height.
        itemViewHolder.item_product_image.setLayoutParams(layoutParams);
        itemViewHolder.itemView.setLayoutParams(layoutParams);
        // Each bind installs a new listener that holds this position's entry.
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolHandleHelper.getInstance().handleUrl(mContext,item.app_protocol);
            }
        });
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(mList)?mList.size():0;
    }
    public static class ItemViewHolder extends  RecyclerView.ViewHolder{
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        @BindView(R.id.item_product_image)
        ImageView item_product_image;
    }


}
