/*
 * Lists advert entries as image tiles from the item_banner layout. Tapping a tile passes the
 * entry's app_protocol, together with the adapter's context, to ProtocolHandleHelper. setData
 * replaces the contents, onBindViewHolder sets each tile's image and click, and no other state is
 * kept between binds.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velletra.mobile.R;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.CustomAdvertResult;
import com.velletra.mobile.utils.ProtocolHandleHelper;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class ShoppingAdvertGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Owned by the adapter: setData copies the caller's entries into it. Later additions or
     * removals in the caller's list therefore do not reach the adapter until setData is called
     * again.
     */
    private ArrayList<CustomAdvertResult.Contents> mList=new ArrayList<>();
    public ShoppingAdvertGridAdapter(Context context){
        mInflater=LayoutInflater.from(context);
        mContext=context;
    }
    /**
     * Clearing before the check means a list rejected by Utils.notNullWithListSize leaves the
     * adapter empty rather than still showing old entries.
     */
    public void setData(ArrayList<CustomAdvertResult.Contents> list){
        mList.clear();
        if (Utils.notNullWithListSize(list)){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.item_banner,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder=(ItemViewHolder)holder;
        final CustomAdvertResult.Contents item=mList.get(position);
        T.setImage(itemViewHolder.item_product_image,item.pic);
        // The listener is replaced on each bind and captures this position's item, so a recycled
        // tile opens the entry it currently shows.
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
