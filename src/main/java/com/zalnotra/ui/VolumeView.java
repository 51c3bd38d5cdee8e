package com.zalnotra.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The microphone level beside a video tile's microphone icon.
 */
public class VolumeView extends View {

    public VolumeView(Context context) {
        super(context);
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
