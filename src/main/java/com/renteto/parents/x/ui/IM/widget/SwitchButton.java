/*
 * A SwitchCompat under its own name, with the three usual view constructors and no added
 * behaviour, so layouts can declare it by this name.
 */
package com.renteto.parents.x.ui.IM.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * 会话设置里的开关（置顶、免打扰）
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
