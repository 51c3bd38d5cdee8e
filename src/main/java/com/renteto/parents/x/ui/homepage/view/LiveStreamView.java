package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The live classes screen: its pages do the work, so it offers nothing beyond a screen.
 */
public interface LiveStreamView extends BaseView {
}
