/*
 * Fetches the parent's cart with the current coordinates from CityManager, and shows either the
 * entries grouped by child or the empty cart. Every outcome other than a non-empty result ends in
 * showEmptyCart, including both error callbacks. deleteCartItems posts the chosen cart ids and
 * only signals onCartEdited, which leaves any reload to the view.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.ParentApi2;
import com.renteto.parents.api.params.EditShopCarParams;
import com.renteto.parents.api.params.ShopCarDetailParams;
import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.ui.timetable.view.ShopCarView;
import com.renteto.parents.x.wrapper.manager.CityManager;

import java.util.List;

/**
 * Loads the parent's cart, nearest campuses first from where the parent is, and takes entries out
 * of it.
 */
public class ShopCarPresenter extends BasePresenter<ShopCarView> {

    public void loadCart(String parentId) {
        // The coordinates are read each time the cart loads and sent as strings, and app_type is
        // always "1".
        addSubscription(ParentApi2.getShopCarDetail(new ShopCarDetailParams.Builder()
                .parent_id(parentId)
                .app_type("1")
                .lng(String.valueOf(CityManager.getLongitude()))
                .lat(String.valueOf(CityManager.getLatitude()))
                .build())
                .subscribe(new ApiSubscriber<ShopCarDetailResponse>() {
                    @Override
                    public void onResponse(ShopCarDetailResponse response) {
                        // A null result and an empty list are treated alike, so showCart only ever
                        // gets a list with at least one child.
                        if (response.result == null || response.result.isEmpty()) {
                            getView().showEmptyCart();
                        } else {
                            getView().showCart(response.result);
                        }
                    }

                    // Both error overloads run the base handling first and then show the empty
                    // cart, so a failed load looks like an empty one.
                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        getView().showEmptyCart();
                    }

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        getView().showEmptyCart();
                    }
                }));
    }

    /**
     * All the ids go in one request. Only the arrival of the response is used, not its body.
     */
    public void deleteCartItems(String parentId, List<String> shopCartIds) {
        addSubscription(ParentApi2.editShopCar(new EditShopCarParams.Builder()
                .parentId(parentId)
                .shopCartIds(shopCartIds)
                .build())
                .subscribe(new ApiSubscriber<EditShopCarStateResponse>() {
                    @Override
                    public void onResponse(EditShopCarStateResponse response) {
                        getView().onCartEdited();
                    }
                }));
    }
}
