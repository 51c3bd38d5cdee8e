package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Signature pad screen; its presenter asks nothing of it.
 */
public interface SignaturePadView extends BaseView {
}
