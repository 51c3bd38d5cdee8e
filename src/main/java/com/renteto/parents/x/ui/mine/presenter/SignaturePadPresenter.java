package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.mine.view.SignaturePadView;

/**
 * The signature pad draws and posts the signature by itself; its presenter has no work of its
 * own.
 */
public class SignaturePadPresenter extends BasePresenter<SignaturePadView> {
}
