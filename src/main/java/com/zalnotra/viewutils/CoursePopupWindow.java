/*
 * Builds and shows a popup anchored to the bottom-right of a parent view, with two tabbed
 * expandable lists (one backed by courseAdapter, one by mediaAdapter) and take-photo and
 * choose-photo buttons. initView inflates the layout once and wires the tab buttons and three sort
 * headers per list. showPopupWindow creates a fresh PopupWindow on every call, loads both adapters
 * from WhiteboardController, applies a default time sort and hands the window to both adapters.
 * Each header click re-sorts through sortByTime, sortByName or sortByType, which read the
 * adapter's current group lists, reorder them with ItemSorter and write them back. Six int fields
 * hold the per-column toggle state, and photo clicks and dismissal are forwarded to an optional
 * PopupCallback.
 */
package com.zalnotra.viewutils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmeno.model.TimedEvent;
import com.talmeno.utils.ScreenScale;
import com.talmeno.util.ItemSorter;
import com.talmeno.whiteboard.WhiteboardController;
import com.zalnotra.adapter.FileExpandableListAdapter;
import com.zalnotra.adapter.MediaExpandableListAdapter;
import com.zalnotra.config.RoomConfig;
import com.zalnotra.tools.TouchUtils;
import com.velmeren.room.TKRoomManager;

import edusdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件库工具类：课件库与媒体库列表（包括照相，选择）
 */
public class CoursePopupWindow implements OnClickListener {
	/**
	 * Tab indicator dots; switchTab makes the selected tab's dot visible and sets the other to
	 * GONE.
	 */
	private View mediaPoint;
	private View courseLibraryPoint;
	/**
	 * Stays null until the first showPopupWindow. initView uses null here as its test for "views
	 * not built yet", and each show replaces it with a new instance.
	 */
	private PopupWindow popupWindow;
	private FileExpandableListAdapter courseAdapter;
	private MediaExpandableListAdapter mediaAdapter;
	/**
	 * Inflated root, kept across shows so every new PopupWindow wraps the same views;
	 * showPopupWindow does nothing while it is null.
	 */
	private View contentView;
	private TextView mediaNameText;
	private TextView courseLibraryNameText;
	private LinearLayout mediaButton;
	private LinearLayout courseLibraryButton;
	private RelativeLayout courseListLayout;
	private RelativeLayout mediaListLayout;
	/**
	 * Row that initView hides for roles 4 and 2.
	 */
	private LinearLayout tempLayout;
    /**
     * Header arrows for both lists; a click sets the clicked column's arrow to down or up and the
     * other two columns of the same list to tk_arrange_none.
     */
    private ImageView courseTimeSortIcon;
    private ImageView courseTypeSortIcon;
    private ImageView courseNameSortIcon;
    private ImageView mediaTimeSortIcon;
    private ImageView mediaTypeSortIcon;
    private ImageView mediaNameSortIcon;
    /**
     * Header labels; the active column gets the course_sort_select appearance and the other two
     * are set to white.
     */
    private TextView courseTimeSortText;
    private TextView courseTypeSortText;
    private TextView courseNameSortText;
    private TextView mediaTimeSortText;
    private TextView mediaTypeSortText;
    private TextView mediaNameSortText;
	private Activity activity;
	/**
	 * Found in initView; their adapters are only attached in showPopupWindow, which has to happen
	 * before expandGroup is called on them.
	 */
	private ExpandableListView courseListView;
	private ExpandableListView mediaListView;

	/**
	 * Built in the constructor, so this is non-null even before initView or the first show.
	 */
	public FileExpandableListAdapter getCourseAdapter() {
		return courseAdapter;
	}

	public MediaExpandableListAdapter getMediaAdapter() {
		return mediaAdapter;
	}

	/**
	 * Optional; every use checks for null, so with no callback the photo buttons and dismissal
	 * have no outside effect.
	 */
	private PopupCallback callback;

	/**
	 * 构造方法
	 *
	 * @param context 上下文
	 */
	public CoursePopupWindow(Activity context) {
		this.activity = context;
		// Adapters are made here rather than in initView, so they exist independently of the
		// inflated views and of any window.
		courseAdapter = new FileExpandableListAdapter(context);
		mediaAdapter = new MediaExpandableListAdapter(context);
	}

	/**
	 * 设置弹窗回调
	 */
	public void setCallback(PopupCallback callback) {
		this.callback = callback;
	}

	/**
	 * 初始化试图控件
	 */
	public void initView() {
		// Inflation and wiring run only while no window has been created; once showPopupWindow has
		// made one, later calls leave the existing views untouched.
		if (popupWindow == null) {
			// 一个自定义的布局，作为显示的内容
			View vp = LayoutInflater.from(activity).inflate(R.layout.tk_layout_course_popupwindow, null);
			ScreenScale.scaleView(vp, "CoursePopupWindowUtils");
			courseLibraryButton = (LinearLayout) vp.findViewById(R.id.ll_course_library);
			mediaButton = (LinearLayout) vp.findViewById(R.id.ll_media);
			courseLibraryNameText = (TextView) vp.findViewById(R.id.tv_courselibrary_name);
			mediaNameText = (TextView) vp.findViewById(R.id.tv_media_name);
			courseLibraryPoint = vp.findViewById(R.id.view_courselibrary_point);
			mediaPoint = vp.findViewById(R.id.view_media_point);

			courseLibraryButton.setOnClickListener(this);
			mediaButton.setOnClickListener(this);
			courseListLayout = (RelativeLayout) vp.findViewById(R.id.ll_course_list);
			mediaListLayout = (RelativeLayout) vp.findViewById(R.id.ll_media_list);
			tempLayout = (LinearLayout) vp.findViewById(R.id.ll_temp);

			// Both headers carry the same child ids, so each lookup is scoped to its own title
			// layout; calling findViewById on vp would return the first matching view in the tree
			// for both lists.
			LinearLayout courseTitle = (LinearLayout) vp.findViewById(R.id.popup_file_title_layout);
			courseTimeSortIcon = (ImageView) courseTitle.findViewById(R.id.iv_time_sort);
			courseTypeSortIcon = (ImageView) courseTitle.findViewById(R.id.iv_type_sort);
			courseNameSortIcon = (ImageView) courseTitle.findViewById(R.id.iv_name_sort);
            courseTimeSortText = (TextView) courseTitle.findViewById(R.id.txt_time_sort);
            courseTypeSortText = (TextView) courseTitle.findViewById(R.id.txt_type_sort);
            courseNameSortText = (TextView) courseTitle.findViewById(R.id.txt_name_sort);
			LinearLayout listTimeSort = (LinearLayout) courseTitle.findViewById(R.id.ll_time_sort);
			LinearLayout listTypeSort = (LinearLayout) courseTitle.findViewById(R.id.ll_type_sort);
            LinearLayout listNameSort = (LinearLayout) courseTitle.findViewById(R.id.ll_name_sort);
            // Time toggle: from state 1 it sorts with flag false, shows the down arrow and moves
            // to 2; from state 2 it sorts with true, shows the up arrow and returns to 1. State 0
            // matches neither case, so the order is left as is while the other columns are still
            // reset. After showPopupWindow the state is 2, so the first click takes the true
            // branch.
            listTimeSort.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (courseTimeSortState){
						case 1:
							sortByTime(false, courseAdapter.getFirstGroupList(), courseAdapter.getSecondGroupList(), 0);
							courseTimeSortIcon.setImageResource(R.drawable.tk_arrange_down);
							courseTimeSortState = 2;
							break;
						case 2:
							sortByTime(true, courseAdapter.getFirstGroupList(), courseAdapter.getSecondGroupList(), 0);
							courseTimeSortIcon.setImageResource(R.drawable.tk_arrange_up);
							courseTimeSortState = 1;
							break;
					}
					// Putting the other two columns back to 1 makes their next click start from
					// their state-1 branch.
					courseTypeSortState = 1;
					courseNameSortState = 1;
					courseTimeSortText.setTextAppearance(activity, R.style.course_sort_select);
					courseTypeSortText.setTextColor(Color.WHITE);
					courseNameSortText.setTextColor(Color.WHITE);
					courseNameSortIcon.setImageResource(R.drawable.tk_arrange_none);
					courseTypeSortIcon.setImageResource(R.drawable.tk_arrange_none);
				}
			});

			// Type and name columns map their flag the opposite way from time: state 1 sorts with
			// true and shows down, state 2 sorts with false and shows up.
			listTypeSort.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
                    switch (courseTypeSortState){
                        case 1:
                        	sortByType(true, courseAdapter.getFirstGroupList(), courseAdapter.getSecondGroupList(), 0);
                            courseTypeSortIcon.setImageResource(R.drawable.tk_arrange_down);
                            courseTypeSortState = 2;
                            break;
                        case 2:
                            sortByType(false, courseAdapter.getFirstGroupList(), courseAdapter.getSecondGroupList(), 0);
                            courseTypeSortIcon.setImageResource(R.drawable.tk_arrange_up);
                            courseTypeSortState = 1;
                            break;
                    }
					courseTimeSortState = 1;
					courseNameSortState = 1;
					courseTimeSortText.setTextColor(Color.WHITE);
					courseTypeSortText.setTextAppearance(activity, R.style.course_sort_select);
					courseNameSortText.setTextColor(Color.WHITE);
					courseNameSortIcon.setImageResource(R.drawable.tk_arrange_none);
					courseTimeSortIcon.setImageResource(R.drawable.tk_arrange_none);
				}
			});

            // Same toggle as the type column but through sortByName, with time and type reset
            // afterwards.
            listNameSort.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (courseNameSortState){
                        case 1:
                            sortByName(true, courseAdapter.getFirstGroupList(), courseAdapter.getSecondGroupList(), 0);
                            courseNameSortIcon.setImageResource(R.drawable.tk_arrange_down);
                            courseNameSortState = 2;
                            break;
                        case 2:
                            sortByName(false, courseAdapter.getFirstGroupList(), courseAdapter.getSecondGroupList(), 0);
                            courseNameSortIcon.setImageResource(R.drawable.tk_arrange_up);
                            courseNameSortState = 1;
                            break;
                    }
                    courseTimeSortState = 1;
					courseTypeSortState = 1;
                    courseTimeSortText.setTextColor(Color.WHITE);
                    courseTypeSortText.setTextColor(Color.WHITE);
                    courseNameSortText.setTextAppearance(activity, R.style.course_sort_select);
                    courseTimeSortIcon.setImageResource(R.drawable.tk_arrange_none);
                    courseTypeSortIcon.setImageResource(R.drawable.tk_arrange_none);
                }
            });

			LinearLayout mediaTitle = (LinearLayout) vp.findViewById(R.id.popup_media_title_layout);
			mediaTimeSortIcon = (ImageView) mediaTitle.findViewById(R.id.iv_time_sort);
			mediaTypeSortIcon = (ImageView) mediaTitle.findViewById(R.id.iv_type_sort);
			mediaNameSortIcon = (ImageView) mediaTitle.findViewById(R.id.iv_name_sort);
            LinearLayout mediaListTimeSort = (LinearLayout)mediaTitle.findViewById(R.id.ll_time_sort);
            LinearLayout medialistTypeSort = (LinearLayout)mediaTitle.findViewById(R.id.ll_type_sort);
            LinearLayout mediaListNameSort = (LinearLayout) mediaTitle.findViewById(R.id.ll_name_sort);
			// The media header's own ll_temp is made invisible here for every role, separate from
			// the role check on tempLayout below.
			mediaTitle.findViewById(R.id.ll_temp).setVisibility(View.INVISIBLE);
            mediaTimeSortText = (TextView) mediaTitle.findViewById(R.id.txt_time_sort);
            mediaTypeSortText = (TextView) mediaTitle.findViewById(R.id.txt_type_sort);
            mediaNameSortText = (TextView) mediaTitle.findViewById(R.id.txt_name_sort);
            // Media columns repeat the course toggles but pass type 1, so sorted results go to
            // mediaAdapter.
            mediaListTimeSort.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
                    switch (mediaTimeSortState){
                        case 1:
							sortByTime(false, mediaAdapter.getFirstGroupList(), mediaAdapter.getSecondGroupList(), 1);
                            mediaTimeSortIcon.setImageResource(R.drawable.tk_arrange_down);
                            mediaTimeSortState = 2;
                            break;
                        case 2:
							sortByTime(true, mediaAdapter.getFirstGroupList(), mediaAdapter.getSecondGroupList(), 1);
                            mediaTimeSortIcon.setImageResource(R.drawable.tk_arrange_up);
                            mediaTimeSortState = 1;
                            break;
                    }
					mediaTypeSortState = 1;
					mediaNameSortState = 1;
					mediaNameSortIcon.setImageResource(R.drawable.tk_arrange_none);
					mediaTypeSortIcon.setImageResource(R.drawable.tk_arrange_none);
                    mediaTimeSortText.setTextAppearance(activity, R.style.course_sort_select);
                    mediaTypeSortText.setTextColor(Color.WHITE);
                    mediaNameSortText.setTextColor(Color.WHITE);
				}
			});

            medialistTypeSort.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
					switch (mediaTypeSortState){
						case 1:
							sortByType(true, mediaAdapter.getFirstGroupList(), mediaAdapter.getSecondGroupList(), 1);
							mediaTypeSortIcon.setImageResource(R.drawable.tk_arrange_down);
							mediaTypeSortState = 2;
							break;
						case 2:
							sortByType(false, mediaAdapter.getFirstGroupList(), mediaAdapter.getSecondGroupList(), 1);
							mediaTypeSortIcon.setImageResource(R.drawable.tk_arrange_up);
							mediaTypeSortState = 1;
							break;
					}
					mediaTimeSortState = 1;
					mediaNameSortState = 1;
					mediaNameSortIcon.setImageResource(R.drawable.tk_arrange_none);
					mediaTimeSortIcon.setImageResource(R.drawable.tk_arrange_none);
					mediaTimeSortText.setTextColor(Color.WHITE);
					mediaTypeSortText.setTextAppearance(activity, R.style.course_sort_select);
					mediaNameSortText.setTextColor(Color.WHITE);
                }
            });

            mediaListNameSort.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                	switch (mediaNameSortState){
						case 1:
							sortByName(true, mediaAdapter.getFirstGroupList(), mediaAdapter.getSecondGroupList(), 1);
							mediaNameSortIcon.setImageResource(R.drawable.tk_arrange_down);
							mediaNameSortState = 2;
							break;
						case 2:
							sortByName(false, mediaAdapter.getFirstGroupList(), mediaAdapter.getSecondGroupList(), 1);
							mediaNameSortIcon.setImageResource(R.drawable.tk_arrange_up);
							mediaNameSortState = 1;
							break;
					}
					mediaTimeSortState = 1;
					mediaTypeSortState = 1;
                    mediaTimeSortIcon.setImageResource(R.drawable.tk_arrange_none);
                    mediaTypeSortIcon.setImageResource(R.drawable.tk_arrange_none);
                    mediaTimeSortText.setTextColor(Color.WHITE);
                    mediaTypeSortText.setTextColor(Color.WHITE);
                    mediaNameSortText.setTextAppearance(activity, R.style.course_sort_select);
                }
            });

			courseListView = (ExpandableListView) vp.findViewById(R.id.lv_course_data);
			mediaListView = (ExpandableListView) vp.findViewById(R.id.lv_media_data);

			// Both photo buttons route through this class's onClick, which forwards them to the
			// callback.
			vp.findViewById(R.id.popup_take_photo).setOnClickListener(this);
			vp.findViewById(R.id.popup_choose_photo).setOnClickListener(this);

			// Starts on the course tab; it needs every tab and list layout found above, so it must
			// stay after the lookups.
			switchTab(true);
			contentView = vp;

		// Role 4 or 2 hides tempLayout, and role 2 also hides the media tab button. The role is
		// read only while the views are being inflated, so a later change does not show or hide
		// these again.
		if (TKRoomManager.getInstance().getMySelf().role == 4 || TKRoomManager.getInstance().getMySelf().role == 2) {
				tempLayout.setVisibility(View.GONE);
			}

			if (TKRoomManager.getInstance().getMySelf().role == 2) {
				mediaButton.setVisibility(View.GONE);
			}
		}
	}

    /**
     * One sort state per header column: time columns are 0 until first set and the others start
     * at 1, then 1 and 2 alternate on each click.
     */
    int mediaTimeSortState = 0;
    int mediaTypeSortState = 1;
    int mediaNameSortState = 1;
    int courseTimeSortState = 0;
    int courseTypeSortState = 1;
    int courseNameSortState = 1;
	boolean insideTouch = true;

	/**
	 * 显示PopupWindow
	 *
	 * @param parent     父布局
	 * @param v          用于判断触摸位置的View
	 * @param wWidth     PopupWindow宽度
	 * @param wHeight    PopupWindow高度
	 */
	public void showPopupWindow(View parent, final View v, int wWidth, int wHeight) {
		// A null window means the views have not been inflated yet.
		if (popupWindow == null) {
			initView();
		}

		// Each show builds a new PopupWindow around the same contentView, so list and header views
		// keep their state while every window setting below is applied again.
		if (contentView != null) {
			// 创建PopupWindow实例
			popupWindow = new PopupWindow(wWidth, wHeight);
			// 设置PopupWindow的View
			popupWindow.setContentView(contentView);
			// Adapters are attached before their lists are filled and before expandGroup, which
			// works on the adapter the list view holds.
			courseListView.setAdapter(courseAdapter);
			mediaListView.setAdapter(mediaAdapter);

			// With separate groups, each adapter receives two WhiteboardController lists and
			// nothing is expanded; otherwise each receives one list plus a new empty second list,
			// and group 0 is expanded on both views.
			if (RoomConfig.hasSeparateFileGroups()){
				List<TimedEvent> courseList = WhiteboardController.getInstance().getShapes();
				List<TimedEvent> mediaList = WhiteboardController.getInstance().getTexts();
				courseAdapter.setGroupLists(courseList, mediaList);

				List<TimedEvent> courseListM = WhiteboardController.getInstance().getLines();
				List<TimedEvent> mediaListM = WhiteboardController.getInstance().getPictures();
				mediaAdapter.setGroupLists(courseListM, mediaListM);
			}else {
				List<TimedEvent> allItems = WhiteboardController.getInstance().getAllItems();
				List<TimedEvent> allItemL = new ArrayList<TimedEvent>();
				courseAdapter.setGroupLists(allItems, allItemL);

				List<TimedEvent> selectedItems = WhiteboardController.getInstance().getSelectedItems();
				List<TimedEvent> selectedL = new ArrayList<TimedEvent>();
				mediaAdapter.setGroupLists(selectedItems, selectedL);

				courseListView.expandGroup(0);
				mediaListView.expandGroup(0);
			}

			// Both lists start sorted by time with flag false. Only the course header is marked
			// here, with state 2 so the next course time click takes the flag-true branch; the
			// media header is marked when switchTab(false) runs.
			sortByTime(false, courseAdapter.getFirstGroupList(), courseAdapter.getSecondGroupList(), 0);
			sortByTime(false, mediaAdapter.getFirstGroupList(), mediaAdapter.getSecondGroupList(), 1);
            courseTimeSortText.setTextAppearance(activity, R.style.course_sort_select);
            courseTimeSortIcon.setImageResource(R.drawable.tk_arrange_down);
			courseNameSortIcon.setImageResource(R.drawable.tk_arrange_none);
            courseTypeSortIcon.setImageResource(R.drawable.tk_arrange_none);
			courseTimeSortState = 2;

			// 设置背景,点击PopupWindow外部可以消失
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			// 设置PopupWindow不获取焦点
			popupWindow.setFocusable(false);
			// 设置PopupWindow可以响应外部点击事件
			popupWindow.setOutsideTouchable(true);
			// 弹窗关闭时通知回调
			popupWindow.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss() {
					if (callback != null) {
						callback.onPopupDismissed();
					}
				}
			});
			// 记录触摸是否落在v内
			popupWindow.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					// Returning false leaves the event to the window's normal handling; this only
					// records whether the touch fell inside v.
					insideTouch = TouchUtils.isTouchInView(motionEvent, v);
					return false;
				}
			});
			// The window created in this call is handed to both adapters, and since every show
			// makes a new window, this hand-off repeats on each call.
			courseAdapter.setPopupWindow(popupWindow);
			mediaAdapter.setPopupWindow(popupWindow);
			// 动画效果
			popupWindow.setAnimationStyle(R.style.three_popup_animation);
			// 显示在parent右下角
			popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
		}
	}

	/**
	 * Does nothing before the first show, when no window exists. Dismissing fires the
	 * OnDismissListener set in showPopupWindow, which calls onPopupDismissed when a callback is
	 * set.
	 */
	public void dismissPopupWindow() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * 切换课件库与媒体库标签
	 * @param isLibrary 是否是课件库
	 */
	public void switchTab(boolean isLibrary) {
		// Every view touched here is assigned in initView, so this must not run before the views
		// have been inflated.
		if (isLibrary) {
			courseLibraryButton.setBackgroundResource(R.drawable.tk_selector_library_default);
			courseLibraryPoint.setBackgroundResource(R.drawable.tk_shape_popou_course_point_select);
			courseLibraryPoint.setVisibility(View.VISIBLE);
			courseLibraryNameText.setTextAppearance(activity, R.style.three_color_chose_number);
			mediaButton.setBackgroundResource(R.drawable.tk_selector_library_select);
			mediaPoint.setBackgroundResource(R.drawable.tk_shape_popou_course_point_default);
			mediaPoint.setVisibility(View.GONE);
			mediaNameText.setTextAppearance(activity, R.style.course_white);
			courseListLayout.setVisibility(View.VISIBLE);
			mediaListLayout.setVisibility(View.GONE);
		} else {
			mediaButton.setBackgroundResource(R.drawable.tk_selector_library_default);
			mediaPoint.setBackgroundResource(R.drawable.tk_shape_popou_course_point_select);
			mediaPoint.setVisibility(View.VISIBLE);
			mediaNameText.setTextAppearance(activity, R.style.three_color_chose_number);
			courseLibraryButton.setBackgroundResource(R.drawable.tk_selector_library_select);
			courseLibraryPoint.setBackgroundResource(R.drawable.tk_shape_popou_course_point_default);
			courseLibraryPoint.setVisibility(View.GONE);
			courseLibraryNameText.setTextAppearance(activity, R.style.course_white);
			courseListLayout.setVisibility(View.GONE);
			mediaListLayout.setVisibility(View.VISIBLE);
            // Each switch to the media tab re-sorts the media list by time with flag false and
            // resets its header to time selected with state 2, dropping any other media order
            // chosen earlier.
            sortByTime(false, mediaAdapter.getFirstGroupList(), mediaAdapter.getSecondGroupList(), 1);
            mediaTimeSortIcon.setImageResource(R.drawable.tk_arrange_down);
            mediaNameSortIcon.setImageResource(R.drawable.tk_arrange_none);
            mediaTypeSortIcon.setImageResource(R.drawable.tk_arrange_none);
			mediaTimeSortState = 2;
            mediaTimeSortText.setTextAppearance(activity, R.style.course_sort_select);
            mediaTypeSortText.setTextColor(Color.WHITE);
            mediaNameSortText.setTextColor(Color.WHITE);
		}
	}


	/**
	 * 点击监听
	 */
	@Override
	public void onClick(View v) {
		// Dispatch by view id: the photo buttons go to the callback when one is set, and the two
		// tab buttons call switchTab.
		if (v.getId() == R.id.popup_take_photo) {
			if (callback != null) {
				callback.onTakePhoto();
			}
		} else if (v.getId() == R.id.popup_choose_photo) {
			if (callback != null) {
				callback.onChoosePhoto();
			}
		} else if (v.getId() == R.id.ll_course_library) {
			switchTab(true);
		} else if (v.getId() == R.id.ll_media) {
			switchTab(false);
		}
	}

	// type: 0 更新课件库列表，其他值更新媒体库列表
	private void sortByTime(Boolean isAsc, List<TimedEvent> courseData, List<TimedEvent> mediaData, int type) {
		// Time sorts use key 1, name key 3 and type key 2; the first group passes true and the
		// second false as the last argument. setGroupLists then replaces both lists of the adapter
		// chosen by type.
		List<TimedEvent> allItems = ItemSorter.getInstance().sortItems(1, isAsc, courseData, true);
		List<TimedEvent> allItemL = ItemSorter.getInstance().sortItems(1, isAsc, mediaData, false);
		if (type == 0)
			courseAdapter.setGroupLists(allItems, allItemL);
		else
			mediaAdapter.setGroupLists(allItems, allItemL);

	}

	private void sortByName(Boolean isAsc, List<TimedEvent> courseData, List<TimedEvent> mediaData, int type) {
		// Same flow as sortByTime with key 3 for both groups.
		List<TimedEvent> allItems = ItemSorter.getInstance().sortItems(3, isAsc, courseData, true);
		List<TimedEvent> allItemL = ItemSorter.getInstance().sortItems(3, isAsc, mediaData, false);
		if (type == 0)
			courseAdapter.setGroupLists(allItems, allItemL);
		else
			mediaAdapter.setGroupLists(allItems, allItemL);
	}

	private void sortByType(Boolean isAsc,List<TimedEvent> courseData, List<TimedEvent> mediaData, int type) {
		// Same flow as sortByTime with key 2 for both groups.
		List<TimedEvent> allItems = ItemSorter.getInstance().sortItems(2, isAsc, courseData, true);
		List<TimedEvent> allItemL = ItemSorter.getInstance().sortItems(2, isAsc, mediaData, false);
		if (type == 0)
			courseAdapter.setGroupLists(allItems, allItemL);
		else
			mediaAdapter.setGroupLists(allItems, allItemL);
	}

	/**
	 * Set through setCallback. onTakePhoto and onChoosePhoto come from the two photo buttons, and
	 * onPopupDismissed comes from the window's dismiss listener.
	 */
	public interface PopupCallback {

		void onTakePhoto();

		void onChoosePhoto();

		void onPopupDismissed();
	}

}
