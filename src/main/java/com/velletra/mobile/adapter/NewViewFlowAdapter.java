/*
 * Supplies image views for a looping ad banner backed by a list of AdResult.Ad. The constructors
 * read a pixel size from the content-padding dimension and give each ad a display time of 4000.
 * getView maps any position onto an ad by modulo and loads its picture through T. It then tags the
 * view with the ad, its display time and its one-based position. A click reads the ad back from
 * the tag and passes it to the listener set through setIAdClickListener.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velletra.mobile.R;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.AdResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewViewFlowAdapter extends JBaseAdapter {

    private Context context;
    private List<AdResult.Ad> advList;
    // 广告点击监听
    IAdClickListener listener;
    /**
     * Display time per ad, indexed like advList. It is filled only in the constructors, so it has
     * one entry per ad as the list stood then.
     */
    private List<Long> showtimes = new ArrayList<>();
    /**
     * Chooses between T.setRoundImage and T.setImage in getView; the two-argument constructor
     * leaves it true.
     */
    boolean isRound = true;
    int round;

    public NewViewFlowAdapter(List<AdResult.Ad> advList, Context mContext) {
        this.advList = advList;
        this.context = mContext;
        // Pixel offset of app_content_padding, passed to T.setRoundImage when isRound is set.
        round = context.getResources().getDimensionPixelOffset(R.dimen.app_content_padding);
        if(advList != null){
            for (int i = 0; i < advList.size(); i++) {
                long time = 4000;
                showtimes.add(time);
            }
        }
    }

    public NewViewFlowAdapter(List<AdResult.Ad> advList, Context mContext, boolean isRound) {
        this.advList = advList;
        this.context = mContext;
        this.isRound = isRound;
        round = context.getResources().getDimensionPixelOffset(R.dimen.app_content_padding);
        if(advList != null){
            for (int i = 0; i < advList.size(); i++) {
                long time = 4000;
                showtimes.add(time);
            }
        }
    }

    @Override
    public int getCount() {
        // A single ad gives a count of one, so it does not repeat. Otherwise the count is
        // Integer.MAX_VALUE, which lets the view keep scrolling while getView wraps positions back
        // onto the list. A null list also yields Integer.MAX_VALUE, and getView then returns bare
        // image views.
        if (advList != null && advList.size() == 1) {
            return 1;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private View.OnClickListener advertClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag without a key holds the Ad stored by getView for this view.
            AdResult.Ad advertiItem = (AdResult.Ad) v.getTag();
            if (listener != null) {
                listener.onAdClick(advertiItem);
            }
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each page takes the parent's measured width and height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(parent.getMeasuredWidth(), parent.getMeasuredHeight());

        if (convertView == null) {
            ImageView simpleDraweeView = new ImageView(context);
            simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView = simpleDraweeView;
        }
        if (Utils.notNull(advList) && advList.size() > 0) {
            // Wraps the endless position onto the list. For example, with 3 ads, position 7 gives
            // index 1, which is tagged as adv_position 2.
            final int real_position = position % advList.size();
            ImageView imageview = (ImageView) convertView;
            imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);

             if(isRound){
                 T.setRoundImage(imageview, advList.get(real_position).pic, round);
             }else {
                 T.setImage(imageview, advList.get(real_position).pic);
             }

            convertView.setTag(advList.get(real_position));

            imageview.setLayoutParams(params);
            convertView.setTag(R.id.adv_showtime, showtimes.get(real_position));
            convertView.setTag(R.id.adv_position, real_position + 1);
            convertView.setOnClickListener(advertClickListener);
        }
        return convertView;
    }

    // 广告点击监听
    public interface IAdClickListener {
        boolean onAdClick(AdResult.Ad image);
    }

    // 广告点击回调
    public void setIAdClickListener(IAdClickListener l) {
        listener = l;
    }

}
