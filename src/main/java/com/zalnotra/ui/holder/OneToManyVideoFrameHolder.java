/*
 * Builds one video tile for the one-to-many layout: the constructor inflates
 * tk_item_video_frame_one_to_many with no parent, binds the child views and sets up the
 * SurfaceViewRenderer before any caller can attach the root. The layout root is a RelativeLayout
 * and adds a draw layout, unlike the multi-video tile. Plain public state rides along with the
 * views: an empty label, -1 indices, false flags and a visible flag that starts true. getLabel and
 * setVisible only read or write those fields and touch no view.
 */
package com.zalnotra.ui.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnotra.ui.AutoFitTextView;
import com.zalnotra.ui.VolumeView;

import edusdk.R;

import org.tkwebrtc.SurfaceViewRenderer;
import org.tkwebrtc.l;
import org.tkwebrtc.x;

public class OneToManyVideoFrameHolder {
	public RelativeLayout rootLayout;                 // 视频 root容器
	public SurfaceViewRenderer videoRenderer;      // 真实视频渲染容器
	public ImageView gifImage;                 // gif
	public ImageView micImage;                 // 话筒图标
	public VolumeView volumeView;              // 话筒音量
	public ImageView penImage;                 // 手绘
	public ImageView handUpImage;              // 举手
	public View selectedView;              // 选中框
	public AutoFitTextView nameText;                // 用户名称文本
	public AutoFitTextView giftNumText;
	public RelativeLayout groupLayout;
	public LinearLayout drawLayout;


	public RelativeLayout giftLayout;
	public ImageView videoBackImage;                // 视频中间的无视频背景图
	public ImageView bgVideoBackImage;              // 视频没有画面时的背景
	public RelativeLayout backgroundLayout;               // 视频中间的无视频背景
	public TextView homeText;
	public RelativeLayout nameLabelLayout;                // 名称标签布局
	public RelativeLayout videoLabelLayout;                // 视频标签布局
	public String label = "";                           // 视频label
	public int position = -1;
	public boolean pinned = false;
	public boolean muted = false;
	public boolean highlighted = false;
	public int slotIndex = -1;
	public int sortIndex = -1;                     // 排序
	/**
	 * flagged starts false and visible starts true; this class changes visible only through
	 * setVisible.
	 */
	public boolean flagged = false;
	public boolean visible = true;


	/**
	 * The Activity supplies the LayoutInflater, and all view fields are set when construction
	 * ends.
	 */
	public OneToManyVideoFrameHolder(Activity activity) {

		initView(activity);
	}

	/**
	 * Returns the public field as is, so it is the empty string unless other code has assigned
	 * label.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Only stores the flag; it does not change the visibility of rootLayout or any other view.
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	private void initView(Activity activity) {
		rootLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.tk_item_video_frame_one_to_many, null);
		videoRenderer = (SurfaceViewRenderer) rootLayout.findViewById(R.id.sf_video);

		// 创建OpenGl
		videoRenderer.a(l.a().c(), null);
		// Set here, before rootLayout can be attached to a window, since SurfaceView applies a Z
		// order change only before attachment.
		videoRenderer.setZOrderMediaOverlay(true);
		videoRenderer.setScalingType(x.c.SCALE_ASPECT_FIT);
		videoLabelLayout = (RelativeLayout) rootLayout.findViewById(R.id.rel_video_label);
		groupLayout = (RelativeLayout) rootLayout.findViewById(R.id.rel_group);
		videoBackImage = (ImageView) rootLayout.findViewById(R.id.img_video_back);
		bgVideoBackImage = (ImageView) rootLayout.findViewById(R.id.bg_video_back);
		micImage = (ImageView) rootLayout.findViewById(R.id.img_mic);
		volumeView = (VolumeView) rootLayout.findViewById(R.id.volume);
		penImage = (ImageView) rootLayout.findViewById(R.id.img_pen);
		handUpImage = (ImageView) rootLayout.findViewById(R.id.img_hand_up);
		// ll_draw is searched under rootLayout and must be a LinearLayout, or the cast throws.
		drawLayout = (LinearLayout) rootLayout.findViewById(R.id.ll_draw);
		nameText = (AutoFitTextView) rootLayout.findViewById(R.id.txt_name);
		giftLayout = (RelativeLayout) rootLayout.findViewById(R.id.lin_gift);
		gifImage = (ImageView) rootLayout.findViewById(R.id.icon_gif);
		giftNumText = (AutoFitTextView) rootLayout.findViewById(R.id.txt_gift_num);
		nameLabelLayout = (RelativeLayout) rootLayout.findViewById(R.id.lin_name_label);
		selectedView = rootLayout.findViewById(R.id.view_choose_selected);
		// Generic findViewById infers the type from the field, so no cast is written for these
		// last two lookups.
		backgroundLayout =rootLayout.findViewById(R.id.re_background);
		homeText =rootLayout.findViewById(R.id.tv_home);

	}
}
