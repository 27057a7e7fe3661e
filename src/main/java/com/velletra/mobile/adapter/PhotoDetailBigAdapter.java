/*
 * Shows a list of image strings, one row each, loading every string into the ImageView of
 * item_photo_big_image through T.setImage. setData takes the caller's list and refreshes all rows.
 * The count stays zero unless Utils.notNullWithListSize accepts the list, so a null list shows
 * nothing.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.client.T;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.core.BaseApplication;

public class PhotoDetailBigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<String> mItemResults = new ArrayList<>();
    private Context mContext;
    LinearLayout.LayoutParams lp;

    public PhotoDetailBigAdapter(Context context) {

        mInflater = LayoutInflater.from(context);
        this.mContext = context;

        // Screen width from BaseApplication sets the width of lp, with height left to the content.
        int content_w = BaseApplication.getScreenWidth();

        lp = new LinearLayout.LayoutParams(
                content_w,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void setData(ArrayList<String> list) {
        // Stores the caller's list reference rather than a copy.
        this.mItemResults = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(mInflater.inflate(R.layout.item_photo_big_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only makes ImageHolder, so this check just guards the cast.
        if (holder instanceof ImageHolder) {
            ImageHolder productHolder = (ImageHolder) holder;

            String image = mItemResults.get(position);

            T.setImage(productHolder.image, image);

        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (Utils.notNullWithListSize(mItemResults))
            count = mItemResults.size();
        return count;
    }


    /**
     * Holds the row's image view, looked up once per holder so later binds reuse it.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;
        public ImageHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }

}
