package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * Children list: the list, the default child, and empty or error states.
 */
public interface MyChildrenView extends BaseView {
    void showChildren(List<StudentsResponse.Student> data);

    void setSelectedChild(StudentsResponse.Student child);

    void hideLoading();

    void showEmptyState();

    void showErrorState();

    void hideErrorState();
}
