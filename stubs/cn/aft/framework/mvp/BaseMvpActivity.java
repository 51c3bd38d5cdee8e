/*
 * Stand-in for the private "aft" framework's MVP activity (cn.aft.framework.mvp.BaseMvpActivity):
 * shows getLayoutId(), binds the ButterKnife fields, creates the presenter with
 * createPresenterInstance() and attaches this screen to it, then calls onViewCreated(); the
 * presenter is detached when the screen is destroyed.
 */
package cn.aft.framework.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
    protected P _presenter;
    protected View rootView;

    protected abstract P createPresenterInstance();

    protected abstract int getLayoutId();

    /** Called once the layout is shown, its fields bound and the presenter attached. */
    protected void onViewCreated() {
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ButterKnife.bind(this);
        _presenter = createPresenterInstance();
        if (_presenter != null) {
            _presenter.attachView((V) this);
        }
        onViewCreated();
    }

    @Override
    protected void onDestroy() {
        if (_presenter != null) {
            _presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
