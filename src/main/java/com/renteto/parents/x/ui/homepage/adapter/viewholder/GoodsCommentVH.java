/*
 * The constructor looks up five views once. bindData fills them from one comment: the avatar
 * through ImageLoader with a default image, the phone as the reviewer, the modified time as the
 * date, the score parsed from its text form, and the evaluation as the body.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.widget.StarLevelBar;

/**
 * A comment on a course: the reviewer's avatar and phone, the date, the score in stars and the
 * text.
 */
public class GoodsCommentVH extends BaseViewHolder2<GoodsCommentsResponse.Result.GoodsComment> {
    private final ImageView avatar;
    private final TextView reviewer;
    private final TextView date;
    private final StarLevelBar score;
    private final TextView content;

    public GoodsCommentVH(View itemView) {
        super(itemView);
        avatar = (ImageView) itemView.findViewById(R.id.iv_comment_avatar);
        reviewer = (TextView) itemView.findViewById(R.id.tv_comment_reviewer);
        date = (TextView) itemView.findViewById(R.id.tv_comment_date);
        score = (StarLevelBar) itemView.findViewById(R.id.slb_comment_score);
        content = (TextView) itemView.findViewById(R.id.tv_comment_content);
    }

    public void bindData(GoodsCommentsResponse.Result.GoodsComment comment, int position) {
        // Loads with the item view's context, using the same default image for both fallback
        // arguments.
        ImageLoader.load(itemView.getContext(), comment.avatar, avatar, R.mipmap.ic_default_child, R.mipmap.ic_default_child);
        reviewer.setText(comment.phone);
        date.setText(comment.modified);
        // An empty or null score shows as 0. Otherwise the text is parsed as a double, so "4.5"
        // gives 4.5, and text that is not a number throws NumberFormatException.
        score.setScore(TextUtils.isEmpty(comment.comment_score) ? 0 : Double.parseDouble(comment.comment_score));
        content.setText(comment.curriculum_evaluation);
    }
}
