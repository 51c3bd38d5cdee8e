/*
 * Shows a shared screen stream in a single reusable fragment. playScreen2 stores the path and
 * points screen playback at the renderer; onStart replays it with aspect-fit and hardware scaling.
 * onCreateView builds the root view and renderer once and reuses them across view recreation.
 * onDestroyView releases the renderer, drops the view and clears the instance, so the next
 * getInstance call creates a new fragment.
 */
package com.zalnotra.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmeren.room.TKRoomManager;

import edusdk.R;

import org.tkwebrtc.RendererCommon;
import org.tkwebrtc.SurfaceViewRenderer;
import org.tkwebrtc.l;

public class ScreenFragment extends Fragment {
    private SurfaceViewRenderer renderer;
    private View rootView;
    private String filePath;

    public void playScreen2(String path) {
        filePath = path;
        TKRoomManager.getInstance().playScreen(path, renderer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private static ScreenFragment instance = null;

    public static ScreenFragment getInstance() {
        // The lock is the interned literal "", the same one MovieFragment.getInstance uses.
        synchronized ("") {
            if (null == instance) {
                instance = new ScreenFragment();
            }
            return instance;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The root view is built once and reused until onDestroyView drops it. On later calls it is
        // first removed from its old parent, because a view that already has a parent cannot be
        // added to another.
        if (rootView == null) {
            // With a null parent, the layout_* attributes on the layout's root are not applied.
            rootView = inflater.inflate(R.layout.tk_fragment_screen, null);
            rootView.bringToFront();
            renderer = (SurfaceViewRenderer) rootView.findViewById(R.id.suf_mp4);
            renderer.init(l.a().c(), null);
            // Places this surface in the media overlay layer, above ordinary surface views in the
            // same window.
            renderer.setZOrderMediaOverlay(true);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replays only when playScreen2 has stored a path.
        if (filePath != null) {
            renderer.setEnableHardwareScaler(true);
            renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            TKRoomManager.getInstance().playScreen(filePath, renderer);
            renderer.requestLayout();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (renderer != null) {
            renderer.a();
            renderer = null;
        }
        rootView = null;
        super.onDestroyView();
        // Cleared after super, so a later getInstance call builds a new fragment instead of
        // reusing this one.
        instance = null;
    }
}
