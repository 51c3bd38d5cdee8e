/*
 * Stand-in for ExoPlayer's playback error (com.google.android.exoplayer2.ExoPlaybackException),
 * which the video player stand-in reports to its listener; the cause is the underlying failure.
 */
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
