/*
 * Edits one parent comment on a course. start passes the comment object as a serializable extra.
 * initView reads it back and fills in the course, teacher, score and text. onSubmit sends the
 * comment's ids, with the current score and text, to the presenter, which calls onCommentSaved
 * once the save succeeds.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.framework.MvpPresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.CommentOnLessonsPresenter;
import com.renteto.parents.x.ui.mine.view.CommentOnLessonsView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

/**
 * 课程评价: the course and teacher handed in, a score and a text; saving adds the comment or
 * changes the one handed in.
 */
public class CommentOnLessonsActivity extends BaseMvpActivity implements CommentOnLessonsView {
    @Bind(R.id.commentGoodsName)
    TextView goodsName;
    @Bind(R.id.commentTeacherName)
    TextView teacherName;
    @Bind(R.id.commentScore)
    RatingBar score;
    @Bind(R.id.commentContent)
    EditText content;

    /**
     * Read in initView and used by onSubmit for the ids, so it has to be set before any submit.
     */
    private ParentCommentsResponse.Result.ParentComment comment;

    public static void start(Activity activity, ParentCommentsResponse.Result.ParentComment comment) {
        Intent intent = new Intent(activity, CommentOnLessonsActivity.class);
        intent.putExtra("COMMENT", comment);
        activity.startActivity(intent);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new CommentOnLessonsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_on_lessons;
    }

    @Override
    protected void initView() {
        comment = (ParentCommentsResponse.Result.ParentComment) getIntent().getSerializableExtra("COMMENT");
        goodsName.setText(comment.goods_name);
        teacherName.setText(comment.teacher_name);
        // A score of "4.5" shows four and a half stars; text that is not a number, or null, lands
        // in the catch and shows zero.
        try {
            score.setRating(Float.parseFloat(comment.comment_score));
        } catch (Exception e) {
            score.setRating(0f);
        }
        content.setText(comment.curriculum_evaluation);
    }

    @OnClick(R.id.submitComment)
    public void onSubmit() {
        ((CommentOnLessonsPresenter) presenter).saveComment(comment.id, comment.goods_id, comment.sub_order_id, comment.student_id,
                String.valueOf(score.getRating()),
                content.getText().toString());
    }

    @Override
    public void onCommentSaved() {
        showToast(R.string.toast_comment_saved);
        // RESULT_OK is set before finish, so a caller that started this screen for a result
        // receives it.
        setResult(RESULT_OK);
        finish();
    }
}
