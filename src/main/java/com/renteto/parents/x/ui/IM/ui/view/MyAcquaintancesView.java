/*
 * Single callback that delivers the acquaintances response to the page.
 */
package com.renteto.parents.x.ui.IM.ui.view;

import com.renteto.parents.api.response.MyAcquaintancesResponse;

/**
 * 我的联系人
 */
public interface MyAcquaintancesView {
    void showAcquaintances(MyAcquaintancesResponse response);
}
