/*
 * Backs a RecyclerView of the parent's comments. setData replaces the rows, addData appends a
 * further page, and both refresh the whole list. Each bind copies the comment's fields into a
 * CommentHolder whose views are looked up once. It also turns the score string into a rating with
 * parseScore and sets a row click that reports that comment.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent's comments on lessons: course, teacher, score, text and date. A tap hands the comment
 * to the listener.
 */
public class ParentCommentsAdapter extends RecyclerView.Adapter<ParentCommentsAdapter.CommentHolder> {
    /**
     * Owned copy, never null. A null input leaves it empty or unchanged instead of failing.
     */
    private final List<ParentCommentsResponse.Result.ParentComment> comments = new ArrayList<>();
    private final OnCommentClickListener listener;

    public ParentCommentsAdapter(List<ParentCommentsResponse.Result.ParentComment> comments, OnCommentClickListener listener) {
        if (comments != null) this.comments.addAll(comments);
        this.listener = listener;
    }

    /**
     * Clears before copying, so a refresh drops every earlier page.
     */
    public void setData(List<ParentCommentsResponse.Result.ParentComment> comments) {
        this.comments.clear();
        if (comments != null) this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    public void addData(List<ParentCommentsResponse.Result.ParentComment> comments) {
        if (comments != null) this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        final ParentCommentsResponse.Result.ParentComment comment = comments.get(position);
        holder.goodsName.setText(comment.goods_name);
        holder.teacherName.setText(comment.teacher_name);
        // A score that cannot be parsed shows as zero stars instead of breaking the bind.
        holder.score.setRating(parseScore(comment.comment_score));
        holder.content.setText(comment.curriculum_evaluation);
        holder.date.setText(comment.modified);
        // Set on every bind and capturing the final local, so a recycled holder reports the
        // comment now at its position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCommentClick(comment);
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * "4.5" gives 4.5. A null or text such as "abc" makes parseFloat throw, and the catch turns
     * that into 0.
     */
    static float parseScore(String score) {
        try {
            return Float.parseFloat(score);
        } catch (Exception e) {
            return 0f;
        }
    }

    public interface OnCommentClickListener {
        void onCommentClick(ParentCommentsResponse.Result.ParentComment comment);
    }

    /**
     * Finds its five views once when created, so binding only sets values.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        final TextView goodsName;
        final TextView teacherName;
        final RatingBar score;
        final TextView content;
        final TextView date;

        CommentHolder(View itemView) {
            super(itemView);
            goodsName = (TextView) itemView.findViewById(R.id.commentGoodsName);
            teacherName = (TextView) itemView.findViewById(R.id.commentTeacherName);
            score = (RatingBar) itemView.findViewById(R.id.commentScore);
            content = (TextView) itemView.findViewById(R.id.commentContent);
            date = (TextView) itemView.findViewById(R.id.commentDate);
        }
    }
}
