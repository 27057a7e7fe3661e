/*
 * Binds product comments into rows with avatar, nickname, date, spec, text, a horizontal photo
 * strip and an optional store reply. Each CommentHolder creates its ProductCommentImageAdapter
 * once, and every bind only feeds it the comment's images, hiding the strip when there are none.
 * setData replaces the list by reference and redraws.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.client.T;
import com.velletra.mobile.model.CommentListResult;
import com.velletra.mobile.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Product comments: the reviewer, date, chosen spec, text, photos (tap to enlarge) and the
 * store's reply.
 */
public class ProductCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CommentListResult.Comment> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public ProductCommentListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public void setData(ArrayList<CommentListResult.Comment> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(mInflater.inflate(R.layout.item_product_comment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentHolder commentHolder = (CommentHolder) holder;
        CommentListResult.Comment item = mList.get(position);
        T.setImage(commentHolder.head_pic, item.head_pic);
        commentHolder.nickname.setText(item.nickname);
        // create_time goes through the Date(long) constructor, so it is read as milliseconds since
        // the epoch and formatted in the device's default time zone; e.g. 0 prints 1970-01-01
        // where that zone is UTC.
        commentHolder.create_time.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.create_time)));
        commentHolder.spec_desc.setText(item.product_spec_desc);
        commentHolder.content.setText(item.content);
        // Images are set even when the strip ends up hidden, so the recycled image adapter never
        // keeps the previous comment's photos.
        commentHolder.imageAdapter.setData(item.images);
        commentHolder.images.setVisibility(Utils.notNullWithListSize(item.images) ? View.VISIBLE : View.GONE);
        // Both checks are required: the reply itself may be missing, and a reply without content
        // must not show a bare label. The else branch matters because holders are recycled, and a
        // reply shown for an earlier comment would otherwise stay visible.
        if (Utils.notNull(item.reply) && Utils.notNull(item.reply.content)) {
            commentHolder.reply.setText("商家回复：" + item.reply.content);
            commentHolder.reply.setVisibility(View.VISIBLE);
        } else {
            commentHolder.reply.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return Utils.notNullWithListSize(mList) ? mList.size() : 0;
    }

    /**
     * Declared inner (non-static) so its constructor can use the adapter's mContext for the layout
     * manager and the image adapter.
     */
    class CommentHolder extends RecyclerView.ViewHolder {
        ImageView head_pic;
        TextView nickname, create_time, spec_desc, content, reply;
        RecyclerView images;
        ProductCommentImageAdapter imageAdapter;

        CommentHolder(View itemView) {
            super(itemView);
            head_pic = (ImageView) itemView.findViewById(R.id.head_pic);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            create_time = (TextView) itemView.findViewById(R.id.create_time);
            spec_desc = (TextView) itemView.findViewById(R.id.spec_desc);
            content = (TextView) itemView.findViewById(R.id.content);
            reply = (TextView) itemView.findViewById(R.id.reply);
            images = (RecyclerView) itemView.findViewById(R.id.images);
            images.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            imageAdapter = new ProductCommentImageAdapter(mContext);
            // Created once per holder rather than per bind, so rebinding reuses the same adapter
            // through setData.
            images.setAdapter(imageAdapter);
        }
    }
}
