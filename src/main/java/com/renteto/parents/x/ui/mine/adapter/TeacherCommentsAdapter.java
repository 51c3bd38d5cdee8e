/*
 * Backs a RecyclerView of teachers' comments. setData replaces the rows and addData appends a
 * further page, and each is followed by a full refresh. Binding loads the teacher's photo through
 * ImageLoader with the default teacher image. It then copies the teacher, child, course, text and
 * date into a CommentHolder whose views are found once. Rows have no click handling.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Teachers' comments on the children: teacher, child and course, text and date.
 */
public class TeacherCommentsAdapter extends RecyclerView.Adapter<TeacherCommentsAdapter.CommentHolder> {
    /**
     * Owned copy, never null. A null input adds nothing.
     */
    private final List<TeacherCommentsResponse.Result.TeacherComment> comments = new ArrayList<>();

    public TeacherCommentsAdapter(List<TeacherCommentsResponse.Result.TeacherComment> comments) {
        if (comments != null) this.comments.addAll(comments);
    }

    /**
     * Clears before copying, so a first page or a refresh drops earlier rows.
     */
    public void setData(List<TeacherCommentsResponse.Result.TeacherComment> comments) {
        this.comments.clear();
        if (comments != null) this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows and keeps earlier pages. Rows that repeat are not filtered
     * out.
     */
    public void addData(List<TeacherCommentsResponse.Result.TeacherComment> comments) {
        if (comments != null) this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        TeacherCommentsResponse.Result.TeacherComment comment = comments.get(position);
        // Uses the row's own context. The default teacher image is given for both trailing image
        // arguments.
        ImageLoader.load(holder.itemView.getContext(), comment.teacher_photo, holder.teacherPhoto, R.mipmap.ic_default_teacher_comment, R.mipmap.ic_default_teacher_comment);
        holder.teacherName.setText(comment.teacher_name);
        holder.studentName.setText(comment.student_name);
        holder.goodsName.setText(comment.goods_name);
        holder.content.setText(comment.content);
        holder.date.setText(comment.modified);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Looks up its six views once at creation, so each bind only sets text and the photo.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        final ImageView teacherPhoto;
        final TextView teacherName;
        final TextView studentName;
        final TextView goodsName;
        final TextView content;
        final TextView date;

        CommentHolder(View itemView) {
            super(itemView);
            teacherPhoto = (ImageView) itemView.findViewById(R.id.commentTeacherPhoto);
            teacherName = (TextView) itemView.findViewById(R.id.commentTeacherName);
            studentName = (TextView) itemView.findViewById(R.id.commentStudentName);
            goodsName = (TextView) itemView.findViewById(R.id.commentGoodsName);
            content = (TextView) itemView.findViewById(R.id.commentContent);
            date = (TextView) itemView.findViewById(R.id.commentDate);
        }
    }
}
