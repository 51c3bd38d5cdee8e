/*
 * Lists live-stream courses in a pull-to-refresh RecyclerView and lets the user enter a live
 * classroom through the RoomClient singleton. initData requests permissions, builds the list,
 * registers this fragment as RoomClient's two listeners and asks OnLineLiveStreamPresenter for the
 * first load; onDestroyView removes both listeners. Joining copies a list item's server, role,
 * serial, name, domain and password into a login map for joinRoom. showErrorCode turns codes into
 * a message shown in one reused popup, and room events arrive through onClassroomError,
 * onClassStarted and onClassEnded as toasts.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.utils.jph.takephone.permission.PermissionManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.LookCoursePlanActivity;
import com.renteto.parents.x.ui.homepage.adapter.OnLineLiveStreamAdapter;
import com.renteto.parents.x.ui.homepage.presenter.OnLineLiveStreamPresenter;
import com.renteto.parents.x.ui.homepage.view.OnLineLiveStreamView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseFragment;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.talmeno.util.GeneralUtils;
import com.talmeno.util.KeyboardUtils;
import com.zalnotra.interfaces.ClassroomCallback;
import com.zalnotra.interfaces.ClassroomNotify;
import com.zalnotra.room.LeaveReason;
import com.zalnotra.room.RoomClient;

import java.util.HashMap;
import java.util.Map;

public class OnLineLiveStreamFragment
		extends BaseFragment
		implements OnLineLiveStreamView, ClassroomCallback, ClassroomNotify {
	@Bind(R.id.swipe_target)
	RecyclerView swipeTarget;
	@Bind(R.id.swipToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@Bind(R.id.emptyPage)
	EmptyPageLayout emptyPage;

	private OnLineLiveStreamAdapter adapter;

	/**
	 * Request code handed to PermissionManager when initRecycler asks for permissions.
	 */
	private final int permissionRequestCode = 4;

	@Override
	protected BasePresenter createPresenter() {
		return createOnLineLiveStreamPresenter();
	}

	@SuppressWarnings("WeakerAccess")
	protected OnLineLiveStreamPresenter createOnLineLiveStreamPresenter() {
		return new OnLineLiveStreamPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_on_line_live_stream;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		initRecycler();
		bindListeners();
		((OnLineLiveStreamPresenter) presenter).reloadStreams();
	}

	private void initRecycler() {
		// Permissions are requested through the host activity each time the list is set up.
		PermissionManager.requestPermission(getActivity(), permissionRequestCode);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
		swipeTarget.setLayoutManager(layoutManager);
		adapter = new OnLineLiveStreamAdapter();
		swipeTarget.setAdapter(adapter);
		// Registers this fragment for room errors and class start and end events; RoomClient is a
		// shared singleton, so onDestroyView clears these again to stop calls into a torn-down
		// view.
		RoomClient.getInstance().setCallbacks(this, this);
	}

	private void bindListeners() {
		// Pull-to-refresh and the empty page's retry call loadMoreStreams, and the load-more
		// gesture calls checkMoreStreams.
		swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				((OnLineLiveStreamPresenter) presenter).loadMoreStreams();
			}
		});
		swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				((OnLineLiveStreamPresenter) presenter).checkMoreStreams();
			}
		});
		emptyPage.setOnRefreshListener(new EmptyPageLayout.OnEmptyRefreshListener() {
			@Override
			public void onRefresh() {
				showLoading();
				((OnLineLiveStreamPresenter) presenter).loadMoreStreams();
			}
		});
		swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(getBaseContext()) {
			@Override
			protected void onAutoLoad() {
				swipeToLoadLayout.setLoadingMore(true);
			}
		});
		// Opens the course plan with the item's goods and student ids plus its room login fields.
		adapter.setSeeCourseListener(new OnLineLiveStreamAdapter.OnSeeCourseListener() {
			@Override
			public void onSeeCourse(OnLineLiveStreamResponse.Result.Data data) {
				LookCoursePlanActivity.start(getActivity(),data.getGoods_id(),data.getStudent_id(),data.getServername(),
						data.getUsertype(),data.getSerial(),data.getUsername(),data.getDomain(),data.getUserpassword());
			}
		});
		adapter.setGotoClassroomListener(new OnLineLiveStreamAdapter.OnGotoClassroomListener() {
			@Override
			public void onGotoClassroom(OnLineLiveStreamResponse.Result.Data data) {
				// Only a live_status of "1" lets the user join; any other value shows a
				// not-started toast, and live_status must not be null here.
				if (data.getLive_status().equals("1")) {
					// Every checked room field must be non-empty before joining; the password is
					// not among them, so an empty password is passed on as it is.
					if (!TextUtils.isEmpty(data.getServername()) && !TextUtils.isEmpty(data.getUsertype()) && !TextUtils.isEmpty(data.getSerial())
							&& !TextUtils.isEmpty(data.getUsername()) && !TextUtils.isEmpty(data.getDomain()) && !TextUtils.isEmpty(data.getDomain())) {
						Map<String, Object> loginInfoMap = new HashMap();
						loginInfoMap.put("servername", data.getServername());
						loginInfoMap.put("userrole", data.getUsertype());
						// The host comes from RoomClient itself and the port is a fixed Integer
						// 80, while every other value is a String.
						loginInfoMap.put("host", RoomClient.host);
						loginInfoMap.put("clientType", "2");
						loginInfoMap.put("port", 80);
						loginInfoMap.put("serial", data.getSerial());
						loginInfoMap.put("nickname", data.getUsername());
						loginInfoMap.put("domain", data.getDomain());
						loginInfoMap.put("password", data.getUserpassword());
						RoomClient.getInstance().joinRoom(getActivity(), loginInfoMap);
					} else {
						showToast("直播数据错误");
					}
				} else {
					showToast("直播课程暂未开始");
				}
			}
		});
	}

	@Override
	public void stopRefreshing() {
		swipeToLoadLayout.setRefreshing(false);
		swipeToLoadLayout.setLoadingMore(false);
	}

	@Override
	public void showEmptyView() {
		swipeToLoadLayout.setVisibility(View.GONE);
		emptyPage.setVisibility(View.VISIBLE);
		emptyPage.showEmpty();
	}

	@Override
	public void showErrorView() {
		swipeToLoadLayout.setVisibility(View.GONE);
		emptyPage.setVisibility(View.VISIBLE);
		emptyPage.showError();
	}

	@Override
	public void showNoMoreData() {
	}

	@Override
	public void showCourseData(OnLineLiveStreamResponse onLineLiveStreamResponse, boolean isRefresh) {
		emptyPage.setVisibility(View.GONE);
		swipeToLoadLayout.setVisibility(View.VISIBLE);

		if (isRefresh) {
			adapter.setData(onLineLiveStreamResponse.getResult().getData());
		} else {
			adapter.appendData(onLineLiveStreamResponse.getResult().getData());
		}
	}

	/**
	 * Kept between calls so showErrorDialog can reuse one PopupWindow and skip a new error while
	 * one is still showing.
	 */
	@SuppressWarnings("FieldCanBeLocal")
	private PopupWindow errorPopup;

	@Override
	public void showErrorCode(int code) {
		// Dismisses the progress dialog through GeneralUtils before any message is chosen.
		GeneralUtils.dismissProgressDialog();
		// Codes 0 and 100, and 4008 and 4110, show nothing; each other listed code has its own
		// message, and any unlisted code falls back to the waiting-for-network text, so 5000, for
		// example, shows R.string.WaitingForNetwork.
		if (code == 0 || code == 100) {

		} else if (code == 101) {
			showErrorDialog(getActivity(), R.string.checkmeeting_error_5005);
		} else if (code == 4008 || code == 4110) {
		} else if (code == 4007) {
			showErrorDialog(getActivity(), R.string.checkmeeting_error_4007);
		} else if (code == 3001) {
			showErrorDialog(getActivity(), R.string.checkmeeting_error_3001);
		} else if (code == 3002) {
			showErrorDialog(getActivity(), R.string.checkmeeting_error_3002);
		} else if (code == 3003) {
			showErrorDialog(getActivity(), R.string.checkmeeting_error_3003);
		} else if (code == 4109) {
			showErrorDialog(getActivity(), R.string.checkmeeting_error_4109);
		} else if (code == 4103) {
			showErrorDialog(getActivity(), R.string.checkmeeting_error_4103);
		} else {
			showErrorDialog(getActivity(), R.string.WaitingForNetwork);
		}
	}

	/**
	 * The annotation marks API 17, where Activity.isDestroyed first appears.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void showErrorDialog(Activity context, int errorId) {
		// Does nothing for a null, finishing or destroyed activity, and returns early while the
		// previous error is still on screen, so a second error arriving in quick succession is
		// dropped.
		if (null == context ? false : !context.isFinishing() && !context.isDestroyed()) {
			if (null != errorPopup && errorPopup.isShowing()) {
				return;
			}

			// The content view is inflated fresh on every call, while the PopupWindow is created
			// once and reused.
			View errorDialog =
					LayoutInflater.from(context).inflate(R.layout.tk_layout_login_error_dialog, null);

			if (errorPopup == null) {
				errorPopup = new PopupWindow(context);
			}

			// The size is fixed at 300 by 150 dp, converted to pixels for the current activity.
			errorPopup.setWidth(KeyboardUtils.dpToPx(getActivity(), 300));
			errorPopup.setHeight(KeyboardUtils.dpToPx(getActivity(), 150));
			TextView tv = (TextView) errorDialog.findViewById(R.id.tv_room_need_pwd);
			tv.setText(getString(errorId));
			View okView =
					errorDialog.findViewById(R.id.room_needs_pwd_ok);
			okView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					errorPopup.dismiss();
				}
			});

			errorPopup.setContentView(errorDialog);
			errorPopup.setFocusable(true);// 设置PopupWindow可获得焦点
			errorPopup.setTouchable(true);// 设置PopupWindow可触摸
			errorPopup.setOutsideTouchable(false);// 设置非PopupWindow区域不可触摸
			errorPopup.setBackgroundDrawable(new BitmapDrawable());
			errorPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			// Dims the activity window to 0.4 alpha while the popup shows; the dismiss listener
			// sets it back to 1.0, so the OK button and every other way of dismissing undo the
			// dimming.
			if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
				errorPopup.showAtLocation(errorDialog, Gravity.CENTER, 0, 0);
				WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
				wl.alpha = 0.4f;
				getActivity().getWindow().setAttributes(wl);
				errorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
						wl.alpha = 1.0f;
						getActivity().getWindow().setAttributes(wl);
					}
				});
			}
		}
	}

	@Override
	public void onClassroomError(int code) {
		// Only the same-identity and kicked-out reasons produce a toast; other codes are ignored.
		if (code == LeaveReason.SAME_IDENTITY) {
			showToast("有相同身份的用户进入，您已经离开教室");
		}

		if (code == LeaveReason.KICKED_OUT) {
			showToast("您已被老师请出教室！");
		}
	}

	@Override
	public void onClassStarted() {
		showToast("已经上课了");
	}

	@Override
	public void onClassEnded() {
		showToast("已经下课了");
	}

	@Override
	public void onDestroyView() {
		// Clears the RoomClient listeners before the view is destroyed so the singleton stops
		// calling into this fragment.
		RoomClient.getInstance().setCallbacks(null, null);
		super.onDestroyView();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty result, as Android delivers when the request is interrupted, is ignored.
		if (grantResults.length == 0 || permissions.length == 0) {
			return;
		}
		boolean record_audio = false;
		boolean disable = false;
		// Walks the permission and result arrays in step by index, recording whether the external
		// storage write and read permissions were granted.
		for (int i = 0; i < permissions.length; i++) {
			if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
				disable = grantResults[i] == PackageManager.PERMISSION_GRANTED;
			}
			if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])) {
				record_audio = grantResults[i] == PackageManager.PERMISSION_GRANTED;
			}
		}
	}

}
