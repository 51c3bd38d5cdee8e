/*
 * Shows one shared dropdown of classroom tool rows. Tapping a row checks its box, locks the row,
 * starts that tool through another component and closes the popup. attachActivity must run before
 * show, because initView inflates with the stored context and rebuilds every view and the popup
 * each time it runs. Rows are hidden up front according to the room type and ClassroomConfig
 * flags. The check and uncheck pairs let other code set a row's locked or free state, and their
 * null checks make them do nothing before the views exist.
 */
package com.zalnotra.toolcase;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.talmeno.utils.ScreenScale;
import com.zalnotra.room.ClassroomConfig;
import com.zalnotra.room.ClassroomManager;
import com.zalnotra.message.MessageController;
import com.zalnotra.ui.BasePopupWindow;

import edusdk.R;

public class ToolsPopup implements View.OnClickListener {
	public PopupWindow popupWindow;
	private ImageView arrowImage;
	private LinearLayout answerLayout, turntableLayout, timerLayout, rushLayout, whiteboardLayout;
	private View contentView;
	private CheckBox answerCheck, turntableCheck, timerCheck, rushCheck, whiteboardCheck;

	private Context context;

	/**
	 * Created on the first getInstance call; that method is synchronized, so concurrent first
	 * calls cannot create two instances.
	 */
	private static ToolsPopup instance;

	public static synchronized ToolsPopup getInstance() {
		if (instance == null)
			instance = new ToolsPopup();

		return instance;
	}

	/**
	 * Calling this again replaces the whole view tree and popup, which resets every checkbox to
	 * its layout default.
	 */
	public void attachActivity(Activity context) {
		this.context = context;
		initView();
	}

	public void initView() {
		contentView = LayoutInflater.from(context).inflate(R.layout.tk_layout_tools_pop, null);
		ScreenScale.scaleView(contentView, "AllActionUtils");

		arrowImage = (ImageView) contentView.findViewById(R.id.up_arr);
		answerLayout = (LinearLayout) contentView.findViewById(R.id.ll_tools_datiqi);
		turntableLayout = (LinearLayout) contentView.findViewById(R.id.ll_tools_zhuanpan);
		timerLayout = (LinearLayout) contentView.findViewById(R.id.ll_tools_jishiqi);
		rushLayout = (LinearLayout) contentView.findViewById(R.id.ll_tools_qiangda);
		whiteboardLayout = (LinearLayout) contentView.findViewById(R.id.ll_tools_xiaobaiban);
		answerLayout.setOnClickListener(this);
		turntableLayout.setOnClickListener(this);
		timerLayout.setOnClickListener(this);
		rushLayout.setOnClickListener(this);
		whiteboardLayout.setOnClickListener(this);
		answerCheck = (CheckBox) contentView.findViewById(R.id.cb_tools_datiqi);
		turntableCheck = (CheckBox) contentView.findViewById(R.id.cb_tools_zhuanpan);
		timerCheck = (CheckBox) contentView.findViewById(R.id.cb_tools_jishiqi);
		rushCheck = (CheckBox) contentView.findViewById(R.id.cb_tools_qiangda);
		whiteboardCheck = (CheckBox) contentView.findViewById(R.id.cb_tools_xiaobaiban);
		popupWindow = new BasePopupWindow(context);
		popupWindow.setContentView(contentView);

		// A background combined with outside-touchable lets a tap outside the popup dismiss it,
		// while being non-focusable leaves input focus with the activity underneath.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(false);
		popupWindow.setOutsideTouchable(true);

		// The rush row is hidden either when the room type is 0 or when ClassroomConfig disables
		// it; either check alone is enough.
		if (ClassroomManager.getInstance().getRoomType() == 0) {
			rushLayout.setVisibility(View.GONE);
		}
		// Each remaining row is hidden when its ClassroomConfig flag is false, and GONE also
		// removes it from the measured width.
		if (!ClassroomConfig.hasAnswerTool()) {
			answerLayout.setVisibility(View.GONE);
		}
		if (!ClassroomConfig.hasTurntableTool()) {
			turntableLayout.setVisibility(View.GONE);
		}
		if (!ClassroomConfig.hasTimerTool()) {
			timerLayout.setVisibility(View.GONE);
		}
		if (!ClassroomConfig.hasRushTool()) {
			rushLayout.setVisibility(View.GONE);
		}
		if (!ClassroomConfig.hasWhiteboardTool()) {
			whiteboardLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Shows the popup anchored to the given view, moving the arrow when the popup would run past the screen's right edge.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void show(View parent) {
		// Rebuilds from the stored context if no popup exists yet.
		if (popupWindow == null) {
			initView();
		}
		// Measured without constraints so the natural width is known for both the arrow placement
		// and the horizontal offset.
		contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int[] location = new int[2];
		parent.getLocationInWindow(location);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrowImage.getLayoutParams();
		// True when a popup centred on the anchor would run past the screen's right edge.
		if (location[0] + parent.getWidth() / 2 + contentView.getMeasuredWidth() / 2 > ScreenScale.getScreenWidth()) {
			int halfContentWidth = contentView.getMeasuredWidth() / 2;
			// This reduces to about location[0] + parentWidth/4 - (screenWidth - contentWidth),
			// placing the arrow relative to a popup that ends flush with the right edge. For
			// example, with screen 1080, content 400 and anchor x 900 and width 120, the margin is
			// 900 + 200 + 30 - 880 = 250.
			params.setMargins(location[0] + halfContentWidth + parent.getWidth() / 4
					- (ScreenScale.getScreenWidth() - contentView.getMeasuredWidth() + contentView.getMeasuredWidth() / 2), 0, 0, 0);
		} else {
			// Otherwise the arrow is centred, which matches a popup centred under the anchor.
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		arrowImage.setLayoutParams(params);

		// Centres the popup under the anchor; it is negative when the popup is wider, e.g. anchor
		// 120 and content 400 give 60 - 200 = -140.
		int xOff = parent.getWidth() / 2 - contentView.getMeasuredWidth() / 2;
		if (popupWindow != null) {
			// The overload that takes a gravity exists only from API 19, which is why the method
			// targets KITKAT.
			popupWindow.showAsDropDown(parent, xOff, 0, Gravity.BOTTOM);
		}
	}

	public PopupWindow getPopupWindow() {
		return popupWindow;
	}

	public void dismiss() {
		if ((popupWindow != null) && popupWindow.isShowing())
			popupWindow.dismiss();
	}

	@Override
	public void onClick(View v) {

		// Each branch checks the row's box and disables both the box and the row, so the tool
		// cannot be started twice. It then opens the tool: the turntable through TurntablePopup
		// with both flags true, and the others through MessageController.
		int id = v.getId();
		if (id == R.id.ll_tools_datiqi) {
			answerCheck.setChecked(true);
			answerCheck.setEnabled(false);
			answerLayout.setEnabled(false);

			MessageController.getInstance().openAnswerTool();

		} else if (id == R.id.ll_tools_zhuanpan) {
			turntableCheck.setChecked(true);
			turntableCheck.setEnabled(false);
			turntableLayout.setEnabled(false);

			TurntablePopup.getInstance().showTurntable(true, true);

		} else if (id == R.id.ll_tools_jishiqi) {
			timerCheck.setChecked(true);
			timerCheck.setEnabled(false);
			timerLayout.setEnabled(false);
			MessageController.getInstance().openTimer();

		} else if (id == R.id.ll_tools_qiangda) {
			rushCheck.setChecked(true);
			rushCheck.setEnabled(false);
			rushLayout.setEnabled(false);
			MessageController.getInstance().openRushTool();

		} else if (id == R.id.ll_tools_xiaobaiban) {
			whiteboardCheck.setChecked(true);
			whiteboardCheck.setEnabled(false);
			whiteboardLayout.setEnabled(false);
			MessageController.getInstance().openWhiteboard();
		}
		// Runs after any click, including ids that match no branch.
		dismiss();
	}

	/**
	 * Frees the answer row again. It does nothing if the views are not built or the box is already
	 * unchecked, so repeated calls change nothing.
	 */
	public void uncheckAnswerTool() {
		if (answerCheck != null) {
			if (answerCheck.isChecked()) {
				answerCheck.setChecked(false);
				answerCheck.setEnabled(true);
				answerLayout.setEnabled(true);
			}
		}
	}

	/**
	 * Locks the answer row as a tap would, but without opening the tool or dismissing the popup.
	 */
	public void checkAnswerTool() {
		if (answerCheck != null) {
			if (!answerCheck.isChecked()) {
				answerCheck.setChecked(true);
				answerCheck.setEnabled(false);
				answerLayout.setEnabled(false);
			}
		}
	}

	/**
	 * Same freeing pattern, for the rush row.
	 */
	public void uncheckRushTool() {
		if (rushCheck != null) {
			if (rushCheck.isChecked()) {
				rushCheck.setChecked(false);
				rushCheck.setEnabled(true);
				rushLayout.setEnabled(true);
			}
		}
	}

	/**
	 * Same locking pattern, for the rush row.
	 */
	public void checkRushTool() {
		if (rushCheck != null) {
			if (!rushCheck.isChecked()) {
				rushCheck.setChecked(true);
				rushCheck.setEnabled(false);
				rushLayout.setEnabled(false);
			}
		}
	}

	/**
	 * Same freeing pattern, for the turntable row.
	 */
	public void uncheckTurntable() {
		if (turntableCheck != null) {
			if (turntableCheck.isChecked()) {
				turntableCheck.setChecked(false);
				turntableCheck.setEnabled(true);
				turntableLayout.setEnabled(true);
			}
		}
	}

	/**
	 * Same locking pattern, for the turntable row.
	 */
	public void checkTurntable() {
		if (turntableCheck != null) {
			if (!turntableCheck.isChecked()) {
				turntableCheck.setChecked(true);
				turntableCheck.setEnabled(false);
				turntableLayout.setEnabled(false);
			}
		}
	}

	/**
	 * Same freeing pattern, for the timer row.
	 */
	public void uncheckTimer() {
		if (timerCheck != null) {
			if (timerCheck.isChecked()) {
				timerCheck.setChecked(false);
				timerCheck.setEnabled(true);
				timerLayout.setEnabled(true);
			}
		}
	}

	/**
	 * Same locking pattern, for the timer row.
	 */
	public void checkTimer() {
		if (timerCheck != null) {
			if (!timerCheck.isChecked()) {
				timerCheck.setChecked(true);
				timerCheck.setEnabled(false);
				timerLayout.setEnabled(false);
			}
		}
	}

	/**
	 * Same freeing pattern, for the whiteboard row.
	 */
	public void uncheckWhiteboard() {
		if (whiteboardCheck != null) {
			if (whiteboardCheck.isChecked()) {
				whiteboardCheck.setChecked(false);
				whiteboardCheck.setEnabled(true);
				whiteboardLayout.setEnabled(true);
			}
		}
	}

	/**
	 * Same locking pattern, for the whiteboard row.
	 */
	public void checkWhiteboard() {
		if (whiteboardCheck != null) {
			if (!whiteboardCheck.isChecked()) {
				whiteboardCheck.setChecked(true);
				whiteboardCheck.setEnabled(false);
				whiteboardLayout.setEnabled(false);
			}
		}
	}
}
