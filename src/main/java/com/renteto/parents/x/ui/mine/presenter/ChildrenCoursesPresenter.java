/*
 * Fetches the courses of the parent's children in pages of ten, filtered by one status string, and
 * hands each non-empty page to the view; page one replaces the list and later pages are appended.
 * loadCourses resets paging, raises a request serial and asks for page one, while loadMore asks
 * for nextPage only when no request is running and pages remain. Every callback compares the
 * serial captured when its request was sent with the current one, so answers to requests made
 * before the latest loadCourses are dropped.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.StudentCourseParams;
import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.mine.view.ChildrenCoursesView;
import com.renteto.parents.x.wrapper.UserSession;

import java.util.List;

/**
 * 孩子的课程: the courses the parent's children take, of one state ("1" ongoing, "3" finished,
 * null every state), page by page.
 */
public class ChildrenCoursesPresenter extends BasePresenter<ChildrenCoursesView> {
    private static final int PAGE_SIZE = 10;
    private String status;
    /**
     * The 1-based page loadMore asks for next, set to page + 1 only after a page that held
     * courses.
     */
    private int nextPage = 1;
    private int totalPage = 1;
    /**
     * True from the moment a page is requested until the current request's onFinish; loadMore
     * sends nothing while it is set.
     */
    private boolean loading;
    /**
     * Raised by each loadCourses call; a callback acts only if the serial it captured still equals
     * this value.
     */
    private int requestSerial;

    public void loadCourses(String status) {
        this.status = status;
        nextPage = 1;
        // Zero until the first page answers, so if that page fails, a later loadMore finds 1 > 0
        // and sends nothing.
        totalPage = 0;
        // Raising the serial first means the old request's callbacks, including its onFinish, can
        // no longer show pages or clear loading for this one.
        requestSerial++;
        requestPage(1);
    }

    public void loadMore() {
        // Example: with total_page 3, after page 2 arrives nextPage is 3 and 3 > 3 is false, so
        // page 3 is requested; after page 3, nextPage 4 stops further requests.
        if (loading || nextPage > totalPage) return;
        requestPage(nextPage);
    }

    private void requestPage(final int page) {
        final int serial = requestSerial;
        loading = true;
        addSubscription(ParentApi2.getStudentCourses(new StudentCourseParams.Builder()
                .parentId(UserSession.getParentId())
                .status(status)
                .pageInfo(page, PAGE_SIZE)
                .build())
                .subscribe(new ApiSubscriber<StudentCourseResponse>() {
                    @Override
                    public void onResponse(StudentCourseResponse response) {
                        if (serial != requestSerial) return;
                        List<StudentCourseResponse.Result.CourseDetail> courses = response.result == null ? null : response.result.data;
                        // total_page is read even when the page is empty, and a null result counts
                        // as zero pages.
                        totalPage = response.result == null ? 0 : response.result.total_page;
                        // An empty later page shows nothing and leaves nextPage as it was; only an
                        // empty first page turns into the empty screen.
                        if (courses == null || courses.isEmpty()) {
                            if (page == 1) getView().showEmptyPage();
                        } else {
                            getView().showCourses(courses, page == 1);
                            nextPage = page + 1;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        // Errors on later pages get only the default handling, so the list already
                        // shown stays on screen.
                        if (serial == requestSerial && page == 1) getView().showErrorPage();
                    }

                    @Override
                    public void onResponseError(String code, String msg) {
                        super.onResponseError(code, msg);
                        if (serial == requestSerial && page == 1) getView().showErrorPage();
                    }

                    @Override
                    public void onFinish() {
                        // A stale request must not clear loading, since the current request may
                        // still be running.
                        if (serial == requestSerial) loading = false;
                    }
                }));
    }
}
