/*
 * Hosts a sharing surface of two stacked PaintPad views, a bottom pad (mainPad) and a top pad
 * (topPad), plus overlays for user-name bubbles, an on-screen text editor and capture images.
 * initViews binds both pads to the PadManager singleton and forwards pans from the top pad to the
 * bottom one. The public setters route tool settings to one or both pads. Capture events arrive
 * through captureListener and are applied on the UI thread to captureViews. Name bubbles share one
 * repeating handler task that counts each bubble's tag down once per second.
 */
package com.talmeno.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmeno.capture.CaptureView;
import com.talmeno.common.FeatureFlags;
import com.talmeno.common.PaintPad;
import com.talmeno.common.PenType;
import com.talmeno.common.ShapeType;
import com.talmeno.common.ToolType;
import com.talmeno.callback.ActionUpListener;
import com.talmeno.listener.CaptureListener;
import com.talmeno.callback.PadActionListener;
import com.talmeno.listener.ShareCallback;
import com.talmeno.whiteboard.PadManager;
import com.talmeno.model.RoomState;
import com.velmeren.room.RoomUser;
import com.velmeren.room.TKRoomManager;

import edusdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import skin.support.annotation.Skinable;

/**
 * use the {@link FaceShareFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@Skinable
public class FaceShareFragment extends Fragment implements PadActionListener, ActionUpListener {
    /**
     * Set only through setEnabled; handed to CaptureView.move whenever a capture is moved.
     */
    public boolean enabled;

    private String mParam1;
    private String mParam2;

    private RelativeLayout paintLayout;
    public EditText inputEditText;
    /**
     * Starting tag of each name bubble, in countdown ticks of one second.
     */
    private static final int BUBBLE_DISPLAY_SECOND = 3;
    private RelativeLayout bubbleLayer;
    /**
     * Bubbles still on screen; each element is a TextView whose Integer tag holds the ticks left.
     */
    private ArrayList bubbleViews = new ArrayList();
    /**
     * Non-null while the countdown is scheduled; onAnchorChanged posts a task only when this is
     * null, so one task serves all bubbles.
     */
    private Runnable bubbleTask;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler();
    private PaintPad mainPad;
    private PaintPad topPad;
    private ShareCallback callback;
    /**
     * Capture overlays keyed "CaptureImg_" plus the capture's data id; written and read on the UI
     * thread except in onClearAll.
     */
    public Map<String, CaptureView> captureViews = new HashMap<>();
    private View rootView;
    /**
     * Stays zero until setContentSize runs, and refreshLayout treats a non-positive size as
     * unknown.
     */
    private int contentWidth;
    private int contentHeight;

    /**
     * Stores both strings in the arguments Bundle so onCreate can read them back, also after the
     * fragment is recreated.
     */
    public static FaceShareFragment newInstance(String param1, String param2) {
        FaceShareFragment fragment = new FaceShareFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onReady fires only if setCallback ran before this point; a callback set later never
        // receives it.
        if(callback != null){
            callback.onReady();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain the four ids looked up in initViews, or the first call on
        // mainPad there fails.
        rootView = inflater.inflate(R.layout.tk_fragment_face_share, container, false);
        initViews(rootView);
        return rootView;
    }

    /**
     * Requires a non-null activity, which initialises PadManager; onDetach releases it again. The
     * bottom pad receives action-up events and setDrawShow(false), the top pad setDrawShow(true)
     * and the text-editor callbacks.
     */
    private void initViews(View view) {

        bubbleLayer = (RelativeLayout) view.findViewById(R.id.share_paintpad_fl);
        paintLayout = (RelativeLayout) view.findViewById(R.id.share_paintpad_ll);
        mainPad = (PaintPad) view.findViewById(R.id.PaintPad_1);
        mainPad.setmPaintPadActionUp(this);

        topPad = (PaintPad) view.findViewById(R.id.PaintPad_Top);

        PadManager.getInstance().init(getActivity());
        // 截图监听
        PadManager.getInstance().setCaptureListener(captureListener);

        mainPad.setPadMgr(PadManager.getInstance());
        mainPad.setContext(getActivity());
        mainPad.initPopup(getActivity());
        mainPad.setDrawShow(false);
        mainPad.setSoundEffectsEnabled(false);// 去除点击声音
        mainPad.setClickable(true);

        topPad.setPadMgr(PadManager.getInstance());
        topPad.setDrawShow(true);
        topPad.setContext(getActivity());

        topPad.initPopup(getActivity());
        topPad.setSoundEffectsEnabled(false);// 去除点击声音
        topPad.setClickable(true);
        topPad.setmEditTextInputControl(this);
        // Pans made on the top pad are replayed on the bottom pad so both layers keep the same
        // offset.
        topPad.setPaintPadMoveInterface(new PaintPad.PadPanListener() {
            @Override
            public void onPanned(float x, float y) {
                mainPad.pan(x, y);
            }
        });
    }

    /**
     * Forwards the same status to every capture view; each view decides how to react to it.
     */
    public void setCaptureStatus(int capturestatus) {
        for (String imgid : captureViews.keySet()) {
            CaptureView capv = captureViews.get(imgid);
            //各自根据自己状态控制自己
            capv.setCaptureStatus(capturestatus);
        }
    }


    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the singleton initialised in initViews, after which the pads must not use it
        // until initViews runs again.
        PadManager.getInstance().release();
    }

    /**
     * Calls setScale(1f) on the chosen pad and returns its result; unlike the two-argument
     * overload it has no null check, so it needs onCreateView to have run.
     */
    public float getPadScale(boolean isTopPad) {
        if (isTopPad)
            return topPad.setScale(1f);
        else
            return mainPad.setScale(1f);
    }

    /**
     * Shows another user's nickname as a short-lived bubble at the given pad point, only while
     * flag 58 is set; empty ids, the local user's own id and ids unknown to the room are ignored.
     */
    @Override
    public void onAnchorChanged(PointF point, String userid) {
        //PointF point 显示气泡坐标
        //userid 显示气泡用户id
        //业务层实现-气泡对象显示
        if(FeatureFlags.isFlag58Set()){
            if(!TextUtils.isEmpty(userid)){
                if(!userid.equals(TKRoomManager.getInstance().getMySelf().peerId)){
                    RoomUser user = TKRoomManager.getInstance().getUser(userid);
                    if(user != null){
                        TextView myTextView = new TextView(getContext());
                        myTextView.setTextColor(Color.BLACK);
                        myTextView.setText(user.nickName);
                        myTextView.setTextSize(10f);
                        //设置显示大小，位置。
                        RelativeLayout.LayoutParams re1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // Adds half the spare space around mainPad, placing the point as if the
                        // pad were centred in the root view; e.g. root 1000 px wide and pad 800 px
                        // gives marginw 100, so point.x 50 lands at left margin 150.
                        int marginw = (rootView.getMeasuredWidth() - mainPad.getMeasuredWidth())/2;
                        int marginh = (rootView.getMeasuredHeight() - mainPad.getMeasuredHeight())/2;
                        re1.setMargins((int)(marginw+point.x), (int)(marginh+point.y), 0, 0);
                        myTextView.setLayoutParams(re1);
                        myTextView.setTag(BUBBLE_DISPLAY_SECOND);
                        bubbleViews.add(myTextView);
                        bubbleLayer.addView(myTextView);

                        // Only the first bubble schedules the task; later bubbles join the
                        // countdown already running.
                        if (bubbleTask == null) {
                            bubbleTask = new BubbleCountdownTask();
                            handler.postDelayed(bubbleTask, 1000L);
                        }
                    }
                }
            }
        }
    }

    /**
     * Decrements every bubble's tag once per tick and removes those reaching zero. It reposts
     * itself on every run, so it keeps ticking after the list empties until onDestroy removes it.
     */
    private class BubbleCountdownTask implements Runnable {
        @Override
        public void run() {
            // Walks backwards so removing the current bubble does not shift those still to visit.
            for (int i = bubbleViews.size() - 1; i >= 0; i--) {
                TextView bubble = (TextView) bubbleViews.get(i);
                int second = (int) bubble.getTag();
                second--;
                bubble.setTag(second);

                // A tag of 3 reads 2, 1, 0 over three ticks; the first bubble thus lasts three
                // seconds, later ones between two and three depending on when they joined the tick
                // cycle.
                if (second == 0) {
                    bubbleLayer.removeView(bubble);
                    bubbleViews.remove(bubble);
                }
            }
            handler.postDelayed(this, 1000L);
        }
    }

    @Override
    public void openTextEditor(float x, float y, int l, int color) {
        // A new EditText is created on each call and added to paintLayout; inputEditText refers to
        // the newest one.
        inputEditText = new EditText(getContext());
        inputEditText.setTextColor(color);
        inputEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,l);
        inputEditText.setPadding(0, 0, 0, 0);
        inputEditText.setBackground(getResources().getDrawable(R.drawable.tk_paintpad_ed_bg));
        // Caps the width at the room left to the layout's right edge, e.g. a 600 px layout and x
        // 450 allow 150 px.
        inputEditText.setMaxWidth((int) (paintLayout.getMeasuredWidth() - x));
        inputEditText.setMinWidth(30);
        inputEditText.setCursorVisible(false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) x;
        params.topMargin = (int) y;
        inputEditText.setLayoutParams(params);
        paintLayout.addView(inputEditText);
    }

    @Override
    public void updateText(String inputText) {
        // Mirrors text typed on the pad into the editor; does nothing while no editor is open.
        if(inputEditText != null)
            inputEditText.setText(inputText);    }

    @Override
    public void closeTextEditor() {
        if (inputEditText != null) {
            paintLayout.removeView(inputEditText);
            // Nulling here makes updateText a no-op until the next openTextEditor.
            inputEditText = null;
        }
    }
    /**
     * Keeps the size for later refreshLayout calls and applies it to both pads at once.
     */
    public void setContentSize(int w,int h){
        this.contentWidth = w;
        this.contentHeight = h;
        applyPadSize(contentWidth, contentHeight);
    }
    /**
     * In full-screen mode fits the content's aspect ratio inside the display; otherwise restores
     * the stored content size.
     */
    public void refreshLayout(boolean isfull){
        int w,h;
        if(isfull){
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            w = dm.widthPixels;
            h = dm.heightPixels;
            // With no content size yet both pads first get the full display size; when
            // contentHeight is zero the ratio step is skipped and the same size is applied again
            // below.
            if(contentHeight <= 0 || contentWidth <= 0){
                applyPadSize(w,h);
            }
            // 按内容宽高比适配屏幕
            if(contentHeight != 0 && h != 0) {
                // Compares the two aspect ratios by cross-multiplying in long so the pixel
                // products cannot overflow int; e.g. 1600x900 content on a 1920x1200 display gives
                // 1920000 > 1728000, so h becomes 900*1920/1600 = 1080 and the content is
                // letterboxed.
                if((long) contentWidth * h > (long) w * contentHeight) {
                    h = contentHeight * w / contentWidth;
                }else {
                    // Content narrower than the display keeps the full height instead; e.g.
                    // 1200x900 content on 1920x1080 gives w = 1200*1080/900 = 1440.
                    w = contentWidth * h / contentHeight;
                }
            }
            applyPadSize(w, h);
        }else {
            applyPadSize(contentWidth, contentHeight);
        }
        mainPad.getScale();
        topPad.getScale();

    }
    /**
     * Both pads always receive the same size, matching the shared pan offset set up in initViews.
     */
    private void applyPadSize(int w,int h){
        mainPad.setViewSize(w, h);
        topPad.setViewSize(w, h);
    }

    @Override
    public void onDestroy() {
        // Removes the pending countdown before the handler reference is dropped, so no tick runs
        // after destruction.
        handler.removeCallbacks(bubbleTask);
        bubbleTask = null;
        handler = null;
        super.onDestroy();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setToolType(ToolType type){
        // Each pad is skipped if onCreateView has not bound it yet.
        if(mainPad != null){
            mainPad.setToolsType(type);
        }
        if(topPad != null){
            topPad.setToolsType(type);
        }
    }

    public void setTopPadVisible(boolean visible){
        if(topPad != null){
            if(visible){
                topPad.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE, unlike GONE, keeps the top pad's space in the layout.
                topPad.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setHideDraw(boolean hide){
        // Acts only when both pads exist, so the two never disagree on hiding.
        if(topPad != null&&mainPad != null){
            topPad.setHideDraw(hide);
            mainPad.setHideDraw(hide);
        }
    }
    /* 设置颜色 */
    public void setPenColor(int color){
        // Pen, font and shape settings go only to the top pad, while the eraser width goes only to
        // the bottom pad.
        if(topPad != null){
            topPad.setmToolsPenColor(color);
        }
    }

    /* 设置画笔类型 */
    public void setPenType(PenType type){
        if(topPad != null){
            topPad.setmToolsPenType(type);
        }
    }

    /* 设置画笔宽度 */
    public void setPenProgress(int progress){
        if(topPad != null){
            topPad.setmToolsPenProgress(progress);
        }
    }

    /* 设置字体颜色 */
    public void setFontColor(int color){
        if(topPad != null){
            topPad.setmToolsFontColor(color);
        }
    }

    /* 设置字体大小 */
    public void setFontSize(int size){
        if(topPad != null){
            topPad.setmToolsFontSize(size);
        }
    }

    /* 设置图形颜色 */
    public void setFormColor(int color){
        if(topPad != null){
            topPad.setmToolsFormColor(color);
        }
    }

    /* 设置图形类型 */
    public void setFormType(ShapeType type){
        if(topPad != null){
            topPad.setmToolsFormType(type);
        }
    }

    /* 设置图形线的宽度 */
    public void setFormWidth(int width){
        if(topPad != null){
            topPad.setmToolsFormWidth(width);
        }
    }

    /* 设置橡皮擦宽度 */
    public void setEraserWidth(int width){
        if(mainPad != null){
            mainPad.setmToolsEraserWidth(width);
        }
    }

    /**
     * @param zoomin 是否放大
     * @param isTopPad 是否是topPad
     * @return 当前画板scale*/
    public float getPadScale(boolean zoomin,boolean isTopPad) {
        // Returns 0 when the chosen pad is not bound yet, otherwise the pad's zoomBy result,
        // zooming in when zoomin is true.
        if (isTopPad){
            return topPad != null ? topPad.zoomBy(zoomin):0;
        }else {
            return mainPad != null ? mainPad.zoomBy(zoomin):0;
        }
    }

    // 截图监听
    CaptureListener captureListener = new CaptureListener() {
        @Override
        public void onCaptureAdded(final RoomState stateUpdate, final String strPath) {
            // Capture callbacks post their view changes to the UI thread through getActivity(), so
            // they need the fragment attached to an activity.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String key = "CaptureImg_" + stateUpdate.getData().getId();
                    // At most one view per capture id: an existing view is dismissed and replaced
                    // by the new one.
                    if(captureViews.containsKey(key)){
                        CaptureView capv = captureViews.get(key);
                        capv.dismiss();
                        captureViews.remove(key);
                    }
                    CaptureView capView = new CaptureView(getActivity(), stateUpdate, strPath);
                    capView.show(rootView);
                    captureViews.put(key, capView);
                }
            });
        }

        @Override
        public void onCaptureRemoved(final String capKey) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (captureViews != null && captureViews.containsKey(capKey)) {
                        // Both pads' capture images are removed from PadManager before the view is
                        // dismissed and its entry dropped.
                        PadManager.getInstance().removeMainCaptureImg(captureViews.get(capKey).mainCapture.getmCaptureImg());
                        PadManager.getInstance().removeTopCaptureImg(captureViews.get(capKey).topCapture.getmCaptureImg());
                        CaptureView caview = captureViews.get(capKey);
                        caview.dismiss();
                        captureViews.remove(capKey);
                    }
                }
            });
        }

        @Override
        public void onCaptureMoved(final String capKey,  final double diffx, final double diffy, final boolean bshow) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // capKey is split on underscores and its second segment becomes the lookup id,
                    // e.g. "x_7_y" maps to "CaptureImg_7"; a move applies only when bshow is true.
                    if (capKey.contains("_")) {
                        String[] strp = capKey.split("_");
                        String capimg_key = "CaptureImg_" + strp[1];
                        if (captureViews != null && captureViews.containsKey(capimg_key) && bshow) {
                            CaptureView caview = captureViews.get(capimg_key);
                            caview.move(rootView, diffx, diffy, enabled);
                        }
                    }
                }
            });
        }

        @Override
        public void onCaptureScaled(final String capKey, final double scale) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same key parsing as onCaptureMoved, but without a bshow condition.
                    if (capKey.contains("_")) {
                        String[] strp = capKey.split("_");
                        String capimg_key = "CaptureImg_" + strp[1];

                        if (captureViews != null && captureViews.containsKey(capimg_key)) {
                            CaptureView caview = captureViews.get(capimg_key);
                            caview.setScale(scale);
                        }
                    }
                }
            });
        }

        @Override
        public synchronized void onClearAll() {
            if (captureViews != null && captureViews.size() > 0) {
                for (String key : captureViews.keySet()) {
                    CaptureView caview = captureViews.get(key);
                    if (caview != null) {
                        caview.dismiss();
                    }
                }
                captureViews.clear();
            }
        }
    };
}
