// Stand-in for the classroom's WebRTC build (org.tkwebrtc.PeerConnectionFactory): makes the
// sources, tracks, streams and peer connections of the other stand-ins. The static set-up calls
// keep the field trials and the application context.
package org.tkwebrtc;

import android.content.Context;

public class PeerConnectionFactory {
    static volatile String fieldTrials = "";
    static volatile Context applicationContext;
    private AudioTrack.a_2 remoteAudioObserver;
    private boolean disposed;

    public PeerConnectionFactory(Object options) {
    }

    public static void initializeFieldTrials(String trials) {
        fieldTrials = trials;
    }

    public static boolean initializeAndroidGlobals(Context context, boolean videoHwAcceleration) {
        applicationContext = context.getApplicationContext();
        return true;
    }

    /**
     * Sets the observer that hears the level and samples of remote audio.
     */
    public void a(AudioTrack.a_2 observer) {
        remoteAudioObserver = observer;
    }

    public void b() {
        disposed = true;
        remoteAudioObserver = null;
    }

    public VideoSource a(ah capturer) {
        VideoSource source = new VideoSource();
        if (capturer instanceof CameraCapturer) {
            ((CameraCapturer) capturer).source = source;
        }
        return source;
    }

    public VideoSourceEx a() {
        return new VideoSourceEx();
    }

    public VideoTrack a(String id, VideoSource source) {
        VideoTrack track = new VideoTrack(id);
        source.tracks.add(track);
        return track;
    }

    public VideoTrack a(String id, VideoSourceEx source) {
        VideoTrack track = new VideoTrack(id);
        source.tracks.add(track);
        return track;
    }

    public a_2 a(w constraints) {
        return new a_2(constraints);
    }

    public AudioTrack a(String id, a_2 source, AudioTrack.a_2 observer) {
        return new AudioTrack(id, observer);
    }

    public MediaStream b(String label) {
        return new MediaStream(label);
    }

    public PeerConnection createPeerConnection(w constraints, PeerConnection.Observer observer) {
        if (disposed) {
            return null;
        }
        return new PeerConnection(observer);
    }
}
