/*
 * Saves the parent's score and text for a course through one of two server calls, chosen by
 * whether a comment id is given. With no id it adds a comment linked to the session's parent id,
 * the student, the goods and the sub-order; with an id it edits only that comment's score and
 * text. Either success goes through onSaved, which posts a CommentSavedEvent on the bus and then
 * tells the view. Failures receive only ApiSubscriber's default handling.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.AddParentCommentParams;
import com.renteto.parents.api.params.EditParentCommentParams;
import com.renteto.parents.api.response.AddParentCommentResponse;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.bus.RxBus;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.mine.event.CommentSavedEvent;
import com.renteto.parents.x.ui.mine.view.CommentOnLessonsView;
import com.renteto.parents.x.wrapper.UserSession;

/**
 * 课程评价: adds the parent's comment on a course, or changes the one already made.
 */
public class CommentOnLessonsPresenter extends BasePresenter<CommentOnLessonsView> {

    /**
     * A comment id means the comment exists and is changed; without one a new comment is added
     * for the course.
     */
    public void saveComment(String commentId, String goodsId, String subOrderId, String studentId, String score, String content) {
        // TextUtils.isEmpty counts both null and "" as no id, so either one adds a new comment.
        if (TextUtils.isEmpty(commentId)) {
            addSubscription(ParentApi2.addParentComment(new AddParentCommentParams.Builder()
                    .parentId(UserSession.getParentId())
                    .studentId(studentId)
                    .goodsId(goodsId)
                    .subOrderId(subOrderId)
                    .commentScore(score)
                    .curriculumEvaluation(content)
                    .build())
                    .subscribe(new ApiSubscriber<AddParentCommentResponse>() {
                        @Override
                        public void onResponse(AddParentCommentResponse response) {
                            onSaved();
                        }
                    }));
        } else {
            // The edit request carries only the comment id, score and content; goodsId, subOrderId
            // and studentId are not sent on this path.
            addSubscription(ParentApi2.editParentComment(new EditParentCommentParams.Builder()
                    .commentId(commentId)
                    .commentScore(score)
                    .curriculumEvaluation(content)
                    .build())
                    .subscribe(new ApiSubscriber<EditParentResponse>() {
                        @Override
                        public void onResponse(EditParentResponse response) {
                            onSaved();
                        }
                    }));
        }
    }

    /**
     * ParentCommentsPresenter listens for CommentSavedEvent and has its view reload the comment
     * list, so a save shows up there without a manual refresh.
     */
    private void onSaved() {
        RxBus.post(new CommentSavedEvent());
        getView().onCommentSaved();
    }
}
