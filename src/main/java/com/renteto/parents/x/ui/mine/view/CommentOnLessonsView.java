package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 课程评价: closes once the comment is saved.
 */
public interface CommentOnLessonsView extends BaseView {
    void onCommentSaved();
}
