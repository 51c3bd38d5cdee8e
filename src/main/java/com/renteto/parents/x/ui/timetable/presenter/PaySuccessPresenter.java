package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.PaySuccessView;

/**
 * The paid-order screen loads nothing; its presenter only holds the view.
 */
public class PaySuccessPresenter extends BasePresenter<PaySuccessView> {
}
