package com.renteto.parents.x.ui.videoplayer.presenter;

import com.renteto.parents.common.framework.BasePresenter;

/**
 * Adds nothing to BasePresenter. The activity creates it in createPresenter.
 */
public class VideoPlayerPresenter extends BasePresenter<Object> {
}
