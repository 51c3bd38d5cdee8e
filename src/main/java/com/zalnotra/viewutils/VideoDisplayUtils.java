/*
 * Shows or hides a fullscreen video panel and a background label. updateVideoItem plays a user's
 * stream into the panel's SurfaceViewRenderer only when a feature flag is set and the user is
 * publishing video; otherwise it hides the panel and its child views. The three wrappers only
 * choose the role argument, and the two label methods show a layout and set its text by role.
 */
package com.zalnotra.viewutils;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmeno.common.FeatureFlags;
import com.zalnotra.ui.holder.ClassroomViewHolder;
import com.velmeren.room.RoomUser;
import com.velmeren.room.TKRoomManager;

import edusdk.R;

import org.tkwebrtc.RendererCommon;
import org.tkwebrtc.SurfaceViewRenderer;

/**
 * 视频工具类
 */
public class VideoDisplayUtils {

    /**
     * 显示全屏视频窗口，用户无可播放视频时隐藏
     */
    public static void updateVideoItem(RelativeLayout player, RoomUser roomUser, boolean show, int role) {
        // A null player makes the call a no-op.
        if (player != null) {
            SurfaceViewRenderer fullscreen_sf_video = (SurfaceViewRenderer) player.findViewById(R.id.fullscreen_sf_video);
            ImageView fullscreen_bg_video_back = (ImageView) player.findViewById(R.id.fullscreen_bg_video_back);
            ImageView fullscreen_img_video_back = (ImageView) player.findViewById(R.id.fullscreen_img_video_back);

            // Video plays only if all of these hold: show is true, flag 50 is set, the user is
            // non-null with a non-empty peerId, publishState is 2 or 3 (1 and 4 fail the range
            // check), video is not disabled and hasVideo is true. Any failure falls through to the
            // hide code below.
            if (show && FeatureFlags.isFlag50Set()) {
                player.setVisibility(View.VISIBLE);
                if (roomUser != null && !roomUser.peerId.isEmpty() && roomUser.publishState > 1 && roomUser.publishState < 4
                        && !roomUser.disablevideo && roomUser.hasVideo) {
                    fullscreen_sf_video.setVisibility(View.VISIBLE);
                    fullscreen_bg_video_back.setVisibility(View.INVISIBLE);
                    fullscreen_img_video_back.setVisibility(View.INVISIBLE);
                    TKRoomManager.getInstance().playVideo(roomUser.peerId, fullscreen_sf_video, RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
                    // Returning here skips the hide code that follows.
                    return;
                }
            }
            // Reached when show is false, the flag is off, or the user cannot play video; the
            // renderer and the player are set to GONE.
            fullscreen_sf_video.setVisibility(View.GONE);
            fullscreen_img_video_back.setVisibility(View.INVISIBLE);
            fullscreen_bg_video_back.setVisibility(View.INVISIBLE);
            player.setVisibility(View.GONE);
            Log.e("dev", "rel_fullscreen_videoitem==GONE");
        }
    }

    public static void updateVideoItemForUser(RelativeLayout fullscreen_rel_mytalkView, RoomUser roomUser, boolean show) {
        // A null user is passed through with role 0, and updateVideoItem then hides the panel.
        if (roomUser != null)
            updateVideoItem(fullscreen_rel_mytalkView, roomUser, show, roomUser.role);
        else
            updateVideoItem(fullscreen_rel_mytalkView, roomUser, show, 0);
    }

    public static void showVideoItemAsStudent(RelativeLayout fullscreen_rel_mytalkView, RoomUser roomUser,
                                              boolean show) {
        updateVideoItem(fullscreen_rel_mytalkView, roomUser, show, 2);
    }

    public static void showVideoItemAsTeacher(RelativeLayout fullscreen_rel_mytalkView, RoomUser roomUser,
                                              boolean show) {
        updateVideoItem(fullscreen_rel_mytalkView, roomUser, show, 0);
    }

    public static void setVideoBackgroundLabel(ClassroomViewHolder holder, boolean show, int role) {
        if (show) {
            holder.fullscreenBackgroundLayout.setVisibility(View.VISIBLE);
            // Roles other than 0 and 2 keep the layout visible but leave the label text as it was.
            if (role == 0) {
                holder.inBackText.setText(R.string.tea_background);
            } else if (role == 2) {
                holder.inBackText.setText(R.string.stu_background);
            }
        } else {
            holder.fullscreenBackgroundLayout.setVisibility(View.GONE);
        }
    }

    public static void setSuffBackgroundLabel(RelativeLayout fullscreen_rel_mytalkView, boolean show, int role) {
        // Views are looked up inside the given layout on every call, so the layout must be
        // non-null.
        RelativeLayout fullscreen_suf_re_inback = (RelativeLayout) fullscreen_rel_mytalkView.findViewById(R.id.re_suf_background);
        TextView fullscreen_suf_tv_inback = (TextView) fullscreen_rel_mytalkView.findViewById(R.id.tv_inback);
        if (show) {
            fullscreen_suf_re_inback.setVisibility(View.VISIBLE);
            // As in setVideoBackgroundLabel, role 0 gets tea_background, role 2 gets
            // stu_background, and other roles keep the current text.
            if (role == 0) {
                fullscreen_suf_tv_inback.setText(R.string.tea_background);
            } else if (role == 2) {
                fullscreen_suf_tv_inback.setText(R.string.stu_background);
            }
        } else {
            fullscreen_suf_re_inback.setVisibility(View.GONE);
        }
    }
}
