package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.ui.base.BaseView;

/**
 * Wallet screen on the older base; its presenter asks nothing but the base dialogs.
 */
public interface MyWalletView extends BaseView {
}
