package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.TitleBar;

/**
 * Screen base with a titled bar and a loading state: the subclass names its title in initTitle,
 * and statusHelper ends the loading when the content is there.
 */
public abstract class BaseMvpStatusActivity extends BaseMvpActivity {
    protected final StatusHelper statusHelper = new StatusHelper();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    protected void initTitle() {
    }

    protected void setTitleText(String title) {
        setTitle(title);
    }

    /** Loads the screen's data again. */
    protected void onReload() {
    }

    public class StatusHelper {
        public void hideLoading() {
            BaseMvpStatusActivity.super.hideLoading();
        }

        public void showContent() {
            hideLoading();
        }

        /** Ends the loading and tells that it failed, with a retry that reloads (onReload). */
        public void showError() {
            hideLoading();
            Snackbar.make(findViewById(android.R.id.content), "加载失败", Snackbar.LENGTH_INDEFINITE)
                    .setAction("重试", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onReload();
                        }
                    }).show();
        }
    }

    /** The layout's title bar (id titleBar), or null when it has none. */
    protected TitleBar titleBar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View bar = findViewById(R.id.titleBar);
        titleBar = bar instanceof TitleBar ? (TitleBar) bar : null;
    }
}
