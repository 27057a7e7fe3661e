/*
 * Shows a read-only row of images, one cell per string in the list, each cell inflated from the
 * comment-image layout and filled by passing the string to T.setImage. setData swaps in the
 * caller's list and redraws every cell, and getItemCount reports zero whenever
 * Utils.notNullWithListSize rejects the list.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.client.T;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

public class ReturnImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> mItemResults = new ArrayList<>();

    private LayoutInflater mInflater;
    private Context mContext;

    public ReturnImageAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * The list is stored by reference, not copied, so changes the caller makes later appear at the
     * next bind; call this rather than mutating silently so notifyDataSetChanged runs.
     */
    public void setData(ArrayList<String> list) {
        mItemResults = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(mInflater.inflate(R.layout.item_comment_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ImageHolder is ever created by onCreateViewHolder, so this check always passes
        // here.
        if (holder instanceof ImageHolder) {
            ImageHolder productHolder = (ImageHolder) holder;
            String item = mItemResults.get(position);
            T.setImage(productHolder.image,item);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // When Utils.notNullWithListSize rejects the list the count stays 0, so a list that fails
        // the check shows no cells and size() is never called on it.
        if (Utils.notNullWithListSize(mItemResults)) {
            count = mItemResults.size();
        }
        return count;
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;
        public ImageHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
        }
    }

    public interface ImageSelectListener {
        void onAdd();
    }
}
