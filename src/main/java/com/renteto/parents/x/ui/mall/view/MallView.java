/*
 * Contract that lets the mall presenter ask its view to reload the page.
 */
package com.renteto.parents.x.ui.mall.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface MallView extends BaseView {
    void refresh();
}
