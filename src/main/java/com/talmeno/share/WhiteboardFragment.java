package com.talmeno.share;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talmeno.common.ShapeFactory;
import com.talmeno.common.ToolType;
import com.talmeno.model.TimedEvent;
import com.talmeno.whiteboard.PadManager;
import com.talmeno.whiteboard.WhiteboardController;

import java.util.ArrayList;
import java.util.List;

/**
 * The class's whiteboard area. It hosts the document pads (the fragment WhiteboardController
 * makes), turns pages of the current courseware item, and keeps the whiteboard's tool, pen and
 * interaction switches. sendAction records the whiteboard actions asked of it (enlarge, narrow).
 */
public class WhiteboardFragment extends Fragment {
    private FrameLayout rootView;
    private boolean visible = true;
    private boolean penEnabled = true;
    private boolean interactive = true;
    private int width;
    private int height;
    private final List<String> actions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        rootView.setId(View.generateViewId());
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        applySize();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getChildFragmentManager().beginTransaction()
                .replace(rootView.getId(), WhiteboardController.getInstance().createDocumentFragment())
                .commitAllowingStateLoss();
    }

    public void setWhiteboardVisible(boolean visible) {
        this.visible = visible;
        if (rootView != null) {
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Picks a tool by its number (ToolType's order); a pen turned off leaves only the default tool.
     */
    public void setTool(int type) {
        if (type < 0 || type >= ToolType.values().length) {
            return;
        }
        ToolType tool = penEnabled ? ToolType.values()[type] : ToolType.defaule;
        WhiteboardController.getInstance().setToolType(tool);
    }

    public void sendAction(String action, Object data) {
        actions.add(data == null ? action : action + " " + data);
    }

    public void setPenEnabled(boolean enable) {
        penEnabled = enable;
        if (!enable) {
            WhiteboardController.getInstance().setToolType(ToolType.defaule);
        }
    }

    public void clearWhiteboard() {
        PadManager.getInstance().clearCurrentPage();
    }

    /**
     * Turns the item's page forward (when there is a next page) or back, and shows it on the pads.
     */
    public void changePage(TimedEvent event, boolean next, boolean hasNext) {
        if (event == null) {
            return;
        }
        if (next && hasNext && event.getCurrentPage() < event.getPageCount()) {
            event.setCurrentPage(event.getCurrentPage() + 1);
        } else if (!next && event.getCurrentPage() > 1) {
            event.setCurrentPage(event.getCurrentPage() - 1);
        }
        PadManager.getInstance().updateDocument(ShapeFactory.create(event));
    }

    public void updateSize(int width, int height) {
        this.width = width;
        this.height = height;
        applySize();
    }

    private void applySize() {
        if (rootView != null && width > 0 && height > 0) {
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(width, height);
            }
            params.width = width;
            params.height = height;
            rootView.setLayoutParams(params);
        }
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * Touches reach the pads only while the whiteboard is interactive.
     */
    public void handleTouchEvent(MotionEvent event) {
        if (interactive && rootView != null) {
            rootView.dispatchTouchEvent(event);
        }
    }
}
