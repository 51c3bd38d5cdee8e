package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Trade picker: closes once a trade is chosen.
 */
public interface TradesView extends BaseView {
    void finishWithResult();
}
