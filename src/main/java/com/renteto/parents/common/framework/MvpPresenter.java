package com.renteto.parents.common.framework;

/**
 * What a screen needs of its presenter: it is handed the view when the screen is set up and lets
 * go of it when the screen goes.
 */
public interface MvpPresenter<V> {
    void attachView(V view);

    void detachView();
}
