/*
 * Shows a list of image URL strings in a RecyclerView, one item per string, and opens
 * ProductPhotoDetailActivity when a picture is tapped. setData keeps a reference to the caller's
 * list instead of copying it, so later changes by the caller show up on the next bind or count. A
 * null list yields zero items.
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
import com.velletra.mobile.activity.ProductPhotoDetailActivity;
import com.velletra.mobile.client.T;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.core.BaseApplication;

public class ProductCommentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<String> mItemResults = new ArrayList<>();
    private LayoutInflater mInflater;

    LinearLayout.LayoutParams lp;

    private Context mContext;

    public ProductCommentImageAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        int content_w = BaseApplication.getScreenWidth();
        lp = new LinearLayout.LayoutParams(content_w, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void setData(ArrayList<String> list) {
        mItemResults = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(mInflater.inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns ImageHolder, so this check always passes here.
        if (holder instanceof ImageHolder) {
            ImageHolder productHolder = (ImageHolder) holder;

            final String image = mItemResults.get(position);

            T.setImage(productHolder.image, image);

            productHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Hands over the whole list together with the tapped index. position is the
                    // value captured when the row was bound, not re-read at click time.
                    ProductPhotoDetailActivity.startActivity(mContext, mItemResults, position);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (Utils.notNullWithListSize(mItemResults)) {
            count = mItemResults.size();
        }
        return count;
    }

    static class ImageHolder extends RecyclerView.ViewHolder {

        ImageView image;


        public ImageHolder(View itemView) {
            super(itemView);
            // The item_image layout must hold an ImageView with id image, because a view of
            // another type makes this cast throw.
            image = (ImageView) itemView.findViewById(R.id.image);
        }

    }

}
