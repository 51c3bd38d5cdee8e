package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The packages a course is sold in.
 */
public interface CoursePackageView extends BaseView {
    void showPackages(List<GoodsPackagesListResponse.Package> packages);
}
