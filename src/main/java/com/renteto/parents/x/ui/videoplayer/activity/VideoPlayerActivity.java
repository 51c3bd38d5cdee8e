/*
 * Plays one video full screen from a URL passed in the intent. start puts the URL in the extra
 * "video_url", and initView reads it back. initView then builds the a_2 player on the videoPlayer
 * view, registers a listener and hands the URL to the player. The activity's resume, pause,
 * destroy, configuration changes and back key are each forwarded to the player.
 */
package com.renteto.parents.x.ui.videoplayer.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import chuangyuan.ycj.videolibrary.a.d;
import chuangyuan.ycj.videolibrary.c.a_2;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.videoplayer.presenter.VideoPlayerPresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.google.android.exoplayer2.ExoPlaybackException;

public class VideoPlayerActivity extends BaseMvpActivity {

    private a_2 player;
    private String videoUrl;

    public static void start(Activity activity,String videoUrl){
        Intent intent = new Intent(activity,VideoPlayerActivity.class);
        intent.putExtra("video_url",videoUrl);
        activity.startActivity(intent);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    @Override
    protected VideoPlayerPresenter createPresenter() {
        return new VideoPlayerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        videoUrl = getIntent().getStringExtra("video_url");
        player = new a_2(getActivity(),R.id.videoPlayer);
        player.a(new d() {
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }

            @Override
            public void a(ExoPlaybackException error) {

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {
                // This is the only listener callback with a body, and it closes the activity.
                finish();
            }

            @Override
            public void a(int playbackState) {

            }
        });
        player.a(videoUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        player.b();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.c();
    }

    @Override
    protected void onDestroy() {
        // The player is called before super.onDestroy, while the activity is still intact.
        player.d();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        player.a(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling that finishes the
        // activity does not run here. Within this class, only the listener's d callback calls
        // finish.
        player.l();
    }
}
