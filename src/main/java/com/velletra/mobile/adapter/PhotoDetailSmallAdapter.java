/*
 * Pages through product pictures, loading each URL into an inflated image view, and opens
 * ProductPhotoDetailActivity with the whole list and the tapped index. It works on
 * BasePagerAdapter's mData, mInflater and mContext, and setData replaces mData and redraws.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velletra.mobile.R;
import com.velletra.mobile.activity.ProductPhotoDetailActivity;
import com.velletra.mobile.client.T;

import java.util.ArrayList;

/**
 * Product picture pager on the detail page. Tapping a picture opens the full-screen viewer at
 * that picture.
 */
public class PhotoDetailSmallAdapter extends BasePagerAdapter<String> {

    public PhotoDetailSmallAdapter(Context context) {
        super(context, new ArrayList<String>());
    }

    /**
     * The list handed in here is the one the click handler later casts and gives to the viewer.
     */
    public void setData(ArrayList<String> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    protected View getContentView() {
        return mInflater.inflate(R.layout.item_photo_small_image, null);
    }

    @Override
    protected void showView(ViewGroup container, View view, final int position) {
        ImageView image = (ImageView) view.findViewById(R.id.image);
        T.setImage(image, getItem(position));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as final at bind time, so the viewer opens at the picture
                // this page showed.
                ProductPhotoDetailActivity.startActivity(mContext, (ArrayList<String>) mData, position);
            }
        });
    }
}
