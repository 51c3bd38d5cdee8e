/*
 * Fills the name, teacher, score and text views of CommentOnLessonsActivity by id, each under a
 * field name that differs from its id. It also makes the submit view call onSubmit, which takes no
 * view argument. The listener is a debouncing one, which drops a tap that comes before the
 * previous one has been handled. unbind sets the four fields to null; the submit listener stays on
 * its view.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class CommentOnLessonsActivity$$ViewBinder<T extends CommentOnLessonsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commentGoodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.commentGoodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.commentTeacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.commentTeacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.commentScore, "field 'score'");
    target.score = finder.castView(view, R.id.commentScore, "field 'score'");
    view = finder.findRequiredView(source, R.id.commentContent, "field 'content'");
    target.content = finder.castView(view, R.id.commentContent, "field 'content'");
    view = finder.findRequiredView(source, R.id.submitComment, "method 'onSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.goodsName = null;
    target.teacherName = null;
    target.score = null;
    target.content = null;
  }
}
