/*
 * Builds a pen-settings popup from an inflated layout. Four pen-type icons act as a single-choice
 * group, a seek bar sets the stroke width and a color selector picks a color, and each change goes
 * to one PenListener. All views and handlers are wired once in the constructor. show attaches the
 * color callback and positions the popup against the anchor using sizes measured at construction.
 * penType belongs to each instance, but strokeWidth is static and so shared by every instance.
 * setListener may be called at any time, because every callback checks listener for null.
 */
package com.zalnotra.toolcase;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.talmeno.common.PenType;
import com.zalnotra.ui.ColorSelectorView;

import edusdk.R;

public class PenToolPopup {
    /**
     * Current pen choice; each icon handler updates it before telling the listener.
     */
    public PenType penType = PenType.fountainPen;
    public ColorSelectorView colorSelector;
    /**
     * Static, so the last width chosen in any popup is seen by all code that reads it; each
     * seek-bar change sets it to progress + 8.
     */
    public static int strokeWidth = 30;
    private int initialWidth = -1;
    private LinearLayout penFrame;

    private PopupWindow popupWindow;
    private PenListener listener;
    private Context context;

    /**
     * Reads listener when a color arrives, so a later setListener still takes effect; it is
     * registered with the selector in show, not during construction.
     */
    ColorSelectorView.ColorSelectResultListener colorListener = new ColorSelectorView.ColorSelectResultListener() {
        @Override
        public void onColorSelected(int color) {
            if (listener != null)
                listener.onColorChanged(color);
        }
    };

    public void setListener(PenListener listener) {
        this.listener = listener;
    }

    public PenToolPopup(Context context, boolean rightArrowStatus, boolean topIconStatus, int initialWidth) {
        super();
        this.context = context;
        this.initialWidth = initialWidth;
        // Builds the whole view tree right away, so the popup is ready to show once the
        // constructor returns.
        initView(rightArrowStatus, topIconStatus, initialWidth);
    }

    private void initView(boolean rightArrowStatus, boolean topIconStatus, int initialWidth) {
        View penView = LayoutInflater.from(context).inflate(R.layout.tk_item_pen, null, false);
        penFrame = (LinearLayout) penView.findViewById(R.id.frame_ll);
        ImageView fountainPenImage = (ImageView) penView.findViewById(R.id.iv_frame_fountainPen);
        ImageView nitePenImage = (ImageView) penView.findViewById(R.id.iv_frame_nitePen);
        ImageView lineImage = (ImageView) penView.findViewById(R.id.iv_frame_line);
        ImageView arrowsImage = (ImageView) penView.findViewById(R.id.iv_frame_arrows);
        ImageView rightArrowImage = (ImageView) penView.findViewById(R.id.frame_right_arrows);
        ImageView bottomArrowImage = (ImageView) penView.findViewById(R.id.frame_bottom_arrows);
        LinearLayout topLayout = (LinearLayout) penView.findViewById(R.id.frame_pens_top);
        // Exactly one of the two pointer images is made visible here; the other keeps the
        // visibility the layout gives it.
        if (rightArrowStatus) {
            rightArrowImage.setVisibility(View.VISIBLE);
        } else {
            bottomArrowImage.setVisibility(View.VISIBLE);
        }
        // GONE, unlike INVISIBLE, also frees the row's space, so the measured popup height
        // shrinks.
        if (topIconStatus) {
            topLayout.setVisibility(View.VISIBLE);
        } else {
            topLayout.setVisibility(View.GONE);
        }
        colorSelector = (ColorSelectorView) penView.findViewById(R.id.pen_color_select);
        SeekBar seekBar = (SeekBar) penView.findViewById(R.id.seek_bar);
        // Each of the four icon handlers sets penType, gives the tapped icon its selected image
        // and resets the other three to their default images. This keeps exactly one icon marked
        // as selected, and only then is the listener notified.
        fountainPenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                penType = PenType.fountainPen;
                fountainPenImage.setImageResource(R.drawable.tk_frame_icon_pen_selected);
                nitePenImage.setImageResource(R.drawable.tk_frame_icon_yingguangbi_default);
                lineImage.setImageResource(R.drawable.tk_frame_icon_line_default);
                arrowsImage.setImageResource(R.drawable.tk_frame_icon_jiantou_default);
                if (listener != null)
                    listener.onPenTypeChanged(penType);
            }
        });
        nitePenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                penType = PenType.nitePen;
                fountainPenImage.setImageResource(R.drawable.tk_frame_icon_pen_default);
                nitePenImage.setImageResource(R.drawable.tk_frame_icon_yingguangbi_selected);
                lineImage.setImageResource(R.drawable.tk_frame_icon_line_default);
                arrowsImage.setImageResource(R.drawable.tk_frame_icon_jiantou_default);
                if (listener != null)
                    listener.onPenTypeChanged(penType);
            }
        });
        lineImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                penType = PenType.line;
                fountainPenImage.setImageResource(R.drawable.tk_frame_icon_pen_default);
                nitePenImage.setImageResource(R.drawable.tk_frame_icon_yingguangbi_default);
                lineImage.setImageResource(R.drawable.tk_frame_icon_line_selected);
                arrowsImage.setImageResource(R.drawable.tk_frame_icon_jiantou_default);
                if (listener != null)
                    listener.onPenTypeChanged(penType);
            }
        });
        arrowsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                penType = PenType.arrows;
                fountainPenImage.setImageResource(R.drawable.tk_frame_icon_pen_default);
                nitePenImage.setImageResource(R.drawable.tk_frame_icon_yingguangbi_default);
                lineImage.setImageResource(R.drawable.tk_frame_icon_line_default);
                arrowsImage.setImageResource(R.drawable.tk_frame_icon_jiantou_selected);
                if (listener != null)
                    listener.onPenTypeChanged(penType);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Width is progress + 8, so with max 92 the progress range 0..92 maps to widths
                // 8..100; for example, progress 30 gives 38.
                strokeWidth = seekBar.getProgress() + 8;
                if (listener != null)
                    listener.onWidthChanged(strokeWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The start and end of a drag report the current width again without updating
                // strokeWidth, so the listener may receive the same value more than once.
                if (listener != null)
                    listener.onWidthChanged(seekBar.getProgress() + 8);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null)
                    listener.onWidthChanged(seekBar.getProgress() + 8);
            }
        });
        // Initial thumb position. Any callback this triggers cannot reach a listener, because none
        // can be set until the constructor returns.
        seekBar.setProgress(30);
        seekBar.setMax(92);

        // Measured without constraints so show can read the content's natural width and height
        // before the popup has ever been laid out.
        penView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Always null here, since initView runs only from the constructor.
        if (popupWindow == null)
            popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(penView);
        // Transparent, so only the inflated layout's own drawing is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
    }

    public void show(View tools, int contentWidth, View selectImage) {
        if (popupWindow != null) {
            int selectImageWidth = tools.getWidth();
            int selectImageHeight = tools.getHeight();
            // Half the width left over in contentWidth after the anchor's width. It is added to w
            // as a leftward shift, so the popup's right edge lands panelViewX pixels to the left
            // of the anchor's left edge.
            int panelViewX = (contentWidth - selectImageWidth) / 2;
            int w = popupWindow.getContentView().getMeasuredWidth();
            int h = popupWindow.getContentView().getMeasuredHeight();
            colorSelector.setColorSelectResultListen(colorListener);

            // showAsDropDown puts the popup's top at the anchor's bottom plus yoff. With an anchor
            // 60 high and a popup 200 high, yoff is -130, so the popup spans from 70 above the
            // anchor's top to 130 below it, centred on the anchor's midline at 30.
            popupWindow.showAsDropDown(tools, -(panelViewX + w), -(selectImageHeight / 2 + h / 2));
        }
    }


    /**
     * Only hides the window; the instance and its views remain, so show can be called again.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Receives every user change made in the popup; the callbacks arrive from view event handlers,
     * so they run on the UI thread.
     */
    public interface PenListener {
        void onColorChanged(int color);

        void onPenTypeChanged(PenType type);

        void onWidthChanged(int width);
    }
}
