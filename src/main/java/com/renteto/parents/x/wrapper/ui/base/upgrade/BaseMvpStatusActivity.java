package com.renteto.parents.x.wrapper.ui.base.upgrade;

import android.os.Bundle;
import android.support.annotation.Nullable;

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
    }
}
