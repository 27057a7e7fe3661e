/*
 * Binds each of the user's comments to an item_mine_comment row. create_time is formatted with the
 * yyyy.MM.dd pattern, and the reply view appears only when a reply with content exists. The
 * adapter keeps the caller's list itself, and getItemCount reports zero when notNullWithListSize
 * rejects it.
 */
package com.velletra.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velletra.mobile.R;
import com.velletra.mobile.model.CommentListResult;
import com.velletra.mobile.utils.Utils;

import java.util.ArrayList;

import welriro.rio.helper.DateHepler;

/**
 * The user's own comments: product, spec, score, text, time and the shop's reply when there is one.
 */
public class MineCommentListAdapter extends RecyclerView.Adapter<MineCommentListAdapter.ItemViewHolder> {

    private ArrayList<CommentListResult.Comment> mList = new ArrayList<>();
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    Context mContext;

    public MineCommentListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list, so the caller only notifies after changing it.
     */
    public void setData(ArrayList<CommentListResult.Comment> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CommentListResult.Comment item = mList.get(position);
        holder.product_name.setText(item.product_name);
        holder.spec.setText(item.product_spec_desc);
        // score is passed straight to the rating bar, so it is drawn on that bar's own scale.
        holder.ratingbar.setRating(item.score);
        holder.content.setText(item.content);
        // The pattern gives a four-digit year, then a two-digit month, then a two-digit day,
        // separated by dots.
        holder.time.setText(DateHepler.longToString(item.create_time, "yyyy.MM.dd"));
        // && stops at the first check, so reply.content is only read once item.reply has passed
        // notNull.
        if (Utils.notNull(item.reply) && Utils.notNull(item.reply.content)) {
            holder.reply.setText(item.reply.content);
            holder.reply.setVisibility(View.VISIBLE);
        } else {
            // Needed because holders are recycled: a row that showed a reply would otherwise keep
            // it visible for a comment without one.
            holder.reply.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list may be one that notNullWithListSize rejects, since setData stores whatever it
        // receives.
        return Utils.notNullWithListSize(mList) ? mList.size() : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView product_name;
        TextView spec;
        RatingBar ratingbar;
        TextView content;
        TextView time;
        TextView reply;

        public ItemViewHolder(View view) {
            super(view);
            product_name = view.findViewById(R.id.product_name);
            spec = view.findViewById(R.id.spec);
            ratingbar = view.findViewById(R.id.ratingbar);
            content = view.findViewById(R.id.content);
            time = view.findViewById(R.id.time);
            reply = view.findViewById(R.id.reply);
        }
    }
}
