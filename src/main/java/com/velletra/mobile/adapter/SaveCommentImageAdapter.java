/*
 * Edits the list of images attached to a comment, where an entry equal to "add" is a placeholder
 * tile and every other entry is an image shown through T.setImage with a delete button. Tapping
 * the placeholder asks the listener to add an image. Tapping delete removes the entry from the
 * list, reports its index to the listener, then redraws the whole grid. Both click handlers call
 * imageSelectListener directly, so a non-null listener must be passed to the constructor.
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

public class SaveCommentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> mItemResults = new ArrayList<>();

    private LayoutInflater mInflater;
    private Context mContext;
    ImageSelectListener imageSelectListener;

    public SaveCommentImageAdapter(Context context,ImageSelectListener imageSelectListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.imageSelectListener=imageSelectListener;
    }

    /**
     * Kept by reference, so the removal done by the delete button also changes the caller's list.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageHolder) {
            ImageHolder productHolder = (ImageHolder) holder;
            final String item = mItemResults.get(position);

            // The null check stops equals from running on a null entry; the "add" tile hides
            // delete so the placeholder cannot be removed.
            if (Utils.notNull(item) && item.equals("add")) {
                productHolder.del.setVisibility(View.GONE);
                productHolder.image.setImageResource(R.drawable.icon_order_comment_add);
            } else {
                productHolder.del.setVisibility(View.VISIBLE);
                T.setImage(productHolder.image, item);
            }

            // The entry is removed before the listener is told, so the listener sees the shorter
            // list. Example: with ["a","b","add"], deleting "a" leaves ["b","add"] and calls
            // delete(0); notifyDataSetChanged then rebinds every row, so each handler gets its new
            // position.
            productHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemResults.remove(position);
                    imageSelectListener.delete(position);
                    notifyDataSetChanged();
                }
            });

            // Only the placeholder reacts to a tap on the image; taps on real images do nothing.
            productHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.equals("add")) {
                        imageSelectListener.onAdd();
                    }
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
        /**
         * Delete button, hidden on the placeholder tile and shown on real images.
         */
        View del;

        public ImageHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            del=itemView.findViewById(R.id.del);
        }
    }

    public interface ImageSelectListener {
        void onAdd();
        void delete(int position);
    }
}
