/*
 * Stand-in for the private "aft" framework's presenter base (cn.aft.framework.mvp.BasePresenter):
 * holds the view that BaseMvpActivity attaches while the screen lives.
 */
package cn.aft.framework.mvp;

public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
