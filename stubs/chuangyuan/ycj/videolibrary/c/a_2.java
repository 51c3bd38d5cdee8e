/*
 * Stand-in for the ycj video library's obfuscated player chuangyuan.ycj.videolibrary.c.a_2, kept
 * under that name as VideoPlayerActivity calls it. It plays the URL in an Android VideoView at the
 * view with the given id (that view itself when it is a VideoView, else one added inside it):
 * a(listener) sets the listener, a(url) loads, b() plays or resumes (onResume), c() pauses
 * (onPause), d() releases (onDestroy), a(config) follows a rotation into or out of full screen,
 * l() handles back: it leaves landscape full screen first, otherwise tells the listener's d().
 */
package chuangyuan.ycj.videolibrary.c;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import chuangyuan.ycj.videolibrary.a.d;

import com.google.android.exoplayer2.ExoPlaybackException;

public class a_2 {
    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    private final Activity activity;
    private final VideoView videoView;
    private d listener;
    private int position;
    private boolean released;

    public a_2(Activity activity, int viewId) {
        this.activity = activity;
        View host = activity.findViewById(viewId);
        if (host instanceof VideoView) {
            videoView = (VideoView) host;
        } else {
            videoView = new VideoView(activity);
            if (host instanceof ViewGroup) {
                ((ViewGroup) host).addView(videoView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                state(STATE_READY);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state(STATE_ENDED);
                if (listener != null) listener.c();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                state(STATE_IDLE);
                if (listener != null) {
                    listener.a(new ExoPlaybackException("playback failed: " + what + "/" + extra, null));
                }
                return true;
            }
        });
    }

    public void a(d listener) {
        this.listener = listener;
    }

    public void a(String url) {
        position = 0;
        if (url == null || url.isEmpty()) {
            if (listener != null) listener.a(new ExoPlaybackException("no video url", null));
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        state(STATE_BUFFERING);
        if (listener != null) listener.a();
    }

    public void b() {
        if (released) return;
        if (position > 0) videoView.seekTo(position);
        videoView.start();
        if (listener != null) listener.b();
    }

    public void c() {
        if (released) return;
        position = videoView.getCurrentPosition();
        videoView.pause();
    }

    public void d() {
        released = true;
        videoView.stopPlayback();
        state(STATE_IDLE);
    }

    public void a(Configuration newConfig) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public boolean l() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        if (listener != null) listener.d();
        return false;
    }

    private void state(int playbackState) {
        if (listener != null) listener.a(playbackState);
    }
}
