/*
 * Plays a shared media file in a room and overlays whiteboard drawing and a fullscreen user video
 * on it. playFile2 stores the path and starts playback; onStart restarts it, shows a loading
 * image, and hides it on a frame callback before playTeacherVideo fills the fullscreen layer.
 * onCreateView wires the VideoPaint overlay before onViewCreated runs initViews, which reads it.
 * Room messages named "VideoWhiteboard" show or clear that overlay. getInstance hands out one
 * shared fragment; onDestroyView releases both renderers, resets the shared shape list and drops
 * the instance.
 */
package com.zalnotra.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.talmeno.common.ToolType;
import com.talmeno.common.VideoPaint;
import com.talmeno.whiteboard.PadManager;
import com.zalnotra.room.ClassroomConfig;
import com.zalnotra.room.ClassroomManager;
import com.zalnotra.room.RoomSession;
import com.zalnotra.viewutils.FullscreenLayoutHelper;
import com.zalnotra.viewutils.VideoDisplayUtils;
import com.velmeren.room.RoomUser;
import com.velmeren.room.TKRoomManager;

import edusdk.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.tkwebrtc.EglRenderer;
import org.tkwebrtc.RendererCommon;
import org.tkwebrtc.SurfaceViewRenderer;
import org.tkwebrtc.l;

/**
 * 影音课件播放页面
 */
public class MovieFragment extends BaseRoomFragment {
    private RelativeLayout fullscreenLayout;
    private SurfaceViewRenderer fullscreenRenderer;
    private SurfaceViewRenderer videoRenderer;
    /**
     * Kept so that initViews can apply parameters that setVideoLayoutParams received before the
     * views existed.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Filled from the display metrics in initViews and passed on to FullscreenLayoutHelper.
     */
    public int screenWidth, screenHeight;
    private VideoPaint videoPaint;
    private String filePath;
    private ImageView fullscreenImgBack;
    private ImageView fullscreenBgBack;
    private EglRenderer.FrameListener renderCallback;
    private SurfaceHolder.Callback surfaceCallback;
    private RelativeLayout loadingLayout;
    private ImageView loadingImage;

    private static MovieFragment instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.tk_fragment_movie;
    }

    @Override
    protected void initViews(View view) {
        videoRenderer = view.findViewById(R.id.suf_mp4);
        // Each renderer is initialised here, once per view, before playFile or playVideo can draw
        // into it.
        videoRenderer.init(l.a().c(), null);
        loadingLayout = view.findViewById(R.id.re_laoding);
        loadingImage = view.findViewById(R.id.loadingImageView);
        fullscreenLayout = view.findViewById(R.id.rel_fullscreen_mp4videoitem);
        fullscreenRenderer = fullscreenLayout.findViewById(R.id.fullscreen_sf_video);
        fullscreenRenderer.init(l.a().c(), null);
        fullscreenBgBack = fullscreenLayout.findViewById(R.id.fullscreen_bg_video_back);
        fullscreenImgBack = fullscreenLayout.findViewById(R.id.fullscreen_img_video_back);
        // videoPaint is already set because onCreateView assigns it before onViewCreated calls
        // this method.
        if (RoomSession.showVideoWhiteboard) {
            videoPaint.setVisibility(View.VISIBLE);
        } else {
            videoPaint.setVisibility(View.INVISIBLE);
        }
        // Reapplies parameters stored by an earlier setVideoLayoutParams call.
        if (layoutParams != null) {
            fullscreenRenderer.setLayoutParams(layoutParams);
            fullscreenBgBack.setLayoutParams(layoutParams);
            fullscreenImgBack.setLayoutParams(layoutParams);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        if (fullscreenLayout != null) {
            // The shared helper gets the screen size and this layout; onDestroyView releases it.
            FullscreenLayoutHelper.getInstance().setScreenSize(screenWidth, screenHeight);
            FullscreenLayoutHelper.getInstance().setFullscreenLayout(fullscreenLayout);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        videoPaint = view.findViewById(R.id.videoPaint);
        videoPaint.setPadMgr(PadManager.getInstance());
        videoPaint.setContext(getActivity());
        videoPaint.setSoundEffectsEnabled(false);
        // The overlay shows shapes but takes no drawing input on this page.
        videoPaint.setDrawEnabled(false);
        videoPaint.setToolsType(ToolType.defaule);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void playFile2(String path) {
        // The path is kept so that onStart can start playback again after a stop and restart.
        filePath = path;
        TKRoomManager.getInstance().playFile(path, videoRenderer);
    }

    public static MovieFragment getInstance() {
        // The lock is the interned literal "", the same object ScreenFragment.getInstance locks
        // on, so the two methods serialize against each other.
        synchronized ("") {
            if (null == instance) {
                instance = new MovieFragment();
            }
            return instance;
        }
    }


    public void hideUserVideo() {
        // Each of these methods does nothing until initViews has set the views; in the user
        // methods the fullscreenRenderer check stands for both fullscreen views.
        if (null != fullscreenLayout) {
            VideoDisplayUtils.updateVideoItemForUser(fullscreenLayout, null, false);
        }
    }

    public void showFullscreenVideo(int visbility) {
        if (null != fullscreenLayout) {
            VideoDisplayUtils.updateVideoItem(fullscreenLayout, null, true, visbility);
        }
    }

    public void setUserVideoVisible(boolean visible, int visbility) {
        if (null != fullscreenLayout) {
            VideoDisplayUtils.setSuffBackgroundLabel(fullscreenLayout, visible, visbility);
        }
    }

    public void showUserVideo(String peerId) {
        if (null != fullscreenRenderer) {
            RoomUser user = TKRoomManager.getInstance().getUser(peerId);
            VideoDisplayUtils.updateVideoItemForUser(fullscreenLayout, user, true);
        }
    }

    public void setUserVisible(String peerId, boolean visible) {
        if (null != fullscreenRenderer) {
            RoomUser user = TKRoomManager.getInstance().getUser(peerId);
            VideoDisplayUtils.updateVideoItemForUser(fullscreenLayout, user, visible);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The loading image is shown on every start; the frame callback or onStop hides it again.
        loadingLayout.setVisibility(View.VISIBLE);
        Glide
                .with(getActivity())
                .g()
                .load(R.drawable.tk_loading)
                .into(loadingImage);
        // Playback, the surface callback and the z-order are set up only when playFile2 has stored
        // a path.
        if (filePath != null) {
            videoRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            TKRoomManager.getInstance().playFile(filePath, videoRenderer);
            videoRenderer.requestLayout();
            surfaceCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {

                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    // Passes each new surface size to the overlay so its shapes follow the video
                    // area.
                    videoPaint.updateSize(3, width, height);
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            };
            videoRenderer.getHolder().addCallback(surfaceCallback);
            // The movie surface stays below, and the fullscreen renderer is placed on top as a
            // media overlay so user video draws above the movie.
            videoRenderer.setZOrderMediaOverlay(false);
            fullscreenRenderer.setZOrderOnTop(true);
            fullscreenRenderer.setZOrderMediaOverlay(true);
            fullscreenRenderer.requestLayout();
        }
        // Registered whether or not a path exists; each frame callback hides the loading image and
        // calls playTeacherVideo on the UI thread.
        renderCallback = new EglRenderer.FrameListener() {

            @Override
            public void onFrame(final Bitmap bitmap) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {


                        loadingLayout.setVisibility(View.GONE);
                        playTeacherVideo();

                    }
                });
            }

        };
        videoRenderer.addFrameListener(renderCallback, 0.0f);
    }

    /**
     * 在全屏视频窗口中显示用户视频
     */
    public void playTeacherVideo() {
        // Runs only when both the session flag and the config allow fullscreen video.
        if (RoomSession.isMovieFullScreen && ClassroomConfig.isShowFullScreenVideo()) {
            fullscreenLayout.setVisibility(View.VISIBLE);
            fullscreenRenderer.setZOrderMediaOverlay(true);
            fullscreenRenderer.setVisibility(View.VISIBLE);
            // In room type 0 with a local role other than 2, the first playing user with role 2 is
            // shown. Otherwise the first playing user with role 0 is played into
            // fullscreenRenderer, and nothing is played if there is none.
            if (ClassroomManager.getInstance().getRoomType() == 0 && TKRoomManager.getInstance().getMySelf().role != 2) {
                RoomUser user = null;
                for (int i = 0; i < RoomSession.playingList.size(); i++) {
                    if (2 == RoomSession.playingList.get(i).role) {
                        user = RoomSession.playingList.get(i);
                        break;
                    }
                }
                VideoDisplayUtils.updateVideoItemForUser(fullscreenLayout, user, true);
            } else {
                for (int i = 0; i < RoomSession.playingList.size(); i++) {
                    if (RoomSession.playingList.get(i).role == 0) {
                        TKRoomManager.getInstance().playVideo(RoomSession.playingList.get(i).peerId, fullscreenRenderer, RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void onStop() {
        if (videoRenderer != null) {
            // Removing the callbacks here pairs with adding them in onStart, so a stop and restart
            // does not stack duplicate listeners.
            videoRenderer.getHolder().removeCallback(surfaceCallback);
            if (renderCallback != null) {
                videoRenderer.removeFrameListener(renderCallback);
                renderCallback = null;
            }
        }
        loadingLayout.setVisibility(View.GONE);
        super.onStop();
    }

    /**
     * Resets the shared whiteboard shapes and releases the renderers. The singleton is cleared
     * before super so getInstance will not hand out this torn-down fragment.
     */
    @Override
    public void onDestroyView() {
        FullscreenLayoutHelper.getInstance().release();
        // Replaces the shared list with an empty one, so the next fragment's overlay starts with
        // no shapes.
        RoomSession.videoPaintShapes = new JSONArray();
        if (videoRenderer != null) {
            videoRenderer.a();
            videoRenderer = null;
        }
        if (fullscreenRenderer != null) {
            fullscreenRenderer.a();
            fullscreenRenderer = null;
        }
        if (null != videoPaint) {
            videoPaint = null;
        }
        instance = null;
        super.onDestroyView();
    }

    /**
     * 处理信令的方法
     */
    @Override
    protected void handleRoomMessage(final boolean bIsOwner, final String fromId, final String name,
                                     long ts, final Object data, String associatedMsgID, String associatedUserID,
                                     String message, JSONObject extensionObj) {
        // Posting again is harmless when already on the UI thread, because runOnUiThread then runs
        // the task at once.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // From the owner, "VideoWhiteboard" drops the video surface out of the top
                    // layers and shows the overlay; from anyone else it clears the drawing.
                    if (bIsOwner) {
                        if (name.equals("VideoWhiteboard")) {
                            if (videoPaint != null) {
                                if (videoRenderer != null) {
                                    videoRenderer.setZOrderMediaOverlay(false);
                                    videoRenderer.setZOrderOnTop(false);
                                }
                                videoPaint.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (name.equals("VideoWhiteboard")) {
                            videoPaint.clearPaint();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void handleEvent109() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {

                }

            });
        }
    }

    @Override
    protected void handleEvent110() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {


                }

            });
        }
    }

    @Override
    protected void handleEvent108() {

    }

    @Override
    public void onRoomLeave() {

    }

    @Override
    public void onIntEvent(String key, int value) {
        if (preferences != null) {
            preferences.getString(key, "");
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        }
    }

    public void setVideoLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        // Views are updated now only if all three exist; otherwise initViews applies the stored
        // parameters later.
        if (null != fullscreenRenderer && null != fullscreenBgBack && null != fullscreenImgBack) {
            fullscreenRenderer.setLayoutParams(layoutParams);
            fullscreenBgBack.setLayoutParams(layoutParams);
            fullscreenImgBack.setLayoutParams(layoutParams);
        }
    }
}
