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

    public static void start(Activity activity, ParentCommentsResponse.Result.ParentComment comment) {
        Intent intent = new Intent(activity, CommentOnLessonsActivity.class);
        intent.putExtra("COMMENT_ID", comment.id);
        intent.putExtra("GOODS_ID", comment.goods_id);
        intent.putExtra("GOODS_NAME", comment.goods_name);
        intent.putExtra("TEACHER_NAME", comment.teacher_name);
        intent.putExtra("STUDENT_ID", comment.student_id);
        intent.putExtra("SUB_ORDER_ID", comment.sub_order_id);
        intent.putExtra("SCORE", comment.comment_score);
        intent.putExtra("CONTENT", comment.curriculum_evaluation);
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
        Intent intent = getIntent();
        goodsName.setText(intent.getStringExtra("GOODS_NAME"));
        teacherName.setText(intent.getStringExtra("TEACHER_NAME"));
        try {
            score.setRating(Float.parseFloat(intent.getStringExtra("SCORE")));
        } catch (Exception e) {
            score.setRating(0f);
        }
        content.setText(intent.getStringExtra("CONTENT"));
    }

    @OnClick(R.id.submitComment)
    public void onSubmit() {
        Intent intent = getIntent();
        ((CommentOnLessonsPresenter) presenter).saveComment(intent.getStringExtra("COMMENT_ID"),
                intent.getStringExtra("GOODS_ID"),
                intent.getStringExtra("SUB_ORDER_ID"),
                intent.getStringExtra("STUDENT_ID"),
                String.valueOf(score.getRating()),
                content.getText().toString());
    }

    @Override
    public void onCommentSaved() {
        showToast(R.string.toast_comment_saved);
        setResult(RESULT_OK);
        finish();
    }
}
