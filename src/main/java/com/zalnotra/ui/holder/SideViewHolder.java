/*
 * Extends the shared classroom holder with the views of the side layout. The constructor stores
 * the given root view and runs initViews, which binds the base widgets through super first and
 * then the side-specific ones, each searched directly from rootView.
 */
package com.zalnotra.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import edusdk.R;

public class SideViewHolder extends ClassroomViewHolder {
    public View sideView;

    public RelativeLayout studentsLayout;
    public View studentView;
    public RelativeLayout parentLayout;
    public RelativeLayout whiteboardLayout;
    public RelativeLayout whiteboardContainer;
    public FrameLayout protogenesisLayout;
    public RelativeLayout speakPlaceholderLayout;


    /**
     * rootView is assigned before initViews because every lookup, base and side, starts from it.
     */
    public SideViewHolder(View view) {
        rootView = view;
        initViews();
    }

    @Override
    protected void initViews() {
        // Runs first so the shared widgets are bound; the side lookups below do not read any of
        // them.
        super.initViews();
        sideView = rootView.findViewById(R.id.side_view);

        studentsLayout = rootView.findViewById(R.id.rel_students);
        studentView = rootView.findViewById(R.id.v_student);

        parentLayout = rootView.findViewById(R.id.rel_parent);
        whiteboardLayout = rootView.findViewById(R.id.rel_wb);
        whiteboardContainer = rootView.findViewById(R.id.rel_wb_container);
        protogenesisLayout = rootView.findViewById(R.id.wb_protogenesis);

        // Found from rootView like the other side views, so it resolves anywhere in the tree.
        speakPlaceholderLayout = rootView.findViewById(R.id.speak_rl_zhanwei);
    }

}
