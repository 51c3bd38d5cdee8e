/*
 * Stand-in for the ycj video library's obfuscated player listener chuangyuan.ycj.videolibrary.a.d,
 * kept under that name. As the player stand-in (c.a_2) calls it: a() loading started, b() playing,
 * c() played to the end, a(error) playback failed, d() back pressed with nothing left to undo (the
 * screen should close), a(state) the player's state changed (a_2.STATE_* values).
 */
package chuangyuan.ycj.videolibrary.a;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface d {
    void a();

    void b();

    void a(ExoPlaybackException error);

    void c();

    void d();

    void a(int playbackState);
}
