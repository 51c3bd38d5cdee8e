/*
 * Extends the shared classroom holder with the views of the web layout: the constructor stores the
 * root view and runs initViews, which binds the base widgets through super and then looks up the
 * web container, menu, video change controls and wb_protogenesis frame directly from rootView.
 */
package com.zalnotra.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import edusdk.R;

public class WebViewHolder extends ClassroomViewHolder {
    public RelativeLayout webLayout;
    public RelativeLayout wbContainerLayout;

    public RelativeLayout menuLayout;
    public RelativeLayout videoChangeLayout;

    public ImageView videoChangeImage;


    public FrameLayout wbProtogenesisLayout;

    /**
     * rootView must be set before initViews, since all lookups start from it.
     */
    public WebViewHolder(View view) {
        rootView = view;
        initViews();
    }

    @Override
    protected void initViews() {
        // Binds the shared widgets first; the web lookups below do not depend on them.
        super.initViews();
        webLayout = rootView.findViewById(R.id.rl_web);
        wbContainerLayout = rootView.findViewById(R.id.ll_wb_container);

        menuLayout = rootView.findViewById(R.id.lin_menu);
        videoChangeLayout = rootView.findViewById(R.id.rel_video_change);
        videoChangeImage = rootView.findViewById(R.id.iv_video_change);


        wbProtogenesisLayout = rootView.findViewById(R.id.wb_protogenesis);
    }
}
