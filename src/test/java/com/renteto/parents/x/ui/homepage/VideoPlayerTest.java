/*
 * Hands a video URL to the player in the intent. The test expects the VideoView inside the player
 * container to have that URI and be playing, with no action bar showing, and expects back to
 * finish the activity.
 */
package com.renteto.parents.x.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.videoplayer.activity.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Video player job: the course video handed over plays full screen, and back closes the player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    @Test
    public void courseVideoPlaysAndBackClosesThePlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("video_url", "https://video.example/lesson1.mp4");
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity activity = controller.get();

        // The VideoView is taken as the first child of the player container and is not found by an
        // id.
        VideoView video = (VideoView) ((ViewGroup) activity.findViewById(R.id.videoPlayer)).getChildAt(0);
        // The shadow keeps the URI the view was given, so the check does not depend on any real
        // playback.
        assertEquals("https://video.example/lesson1.mp4", Shadows.shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        // Full screen holds when there is no action bar at all or when it is hidden; either case
        // passes.
        assertFalse(activity.getSupportActionBar() != null && activity.getSupportActionBar().isShowing());

        // Back is called directly on the activity, and finishing is the only result checked.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
