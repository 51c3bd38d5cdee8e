// Stand-in for the classroom's WebRTC build (org.tkwebrtc.voiceengine.WebRtcAudioTrack): a(stream)
// picks the Android audio stream that remote audio is played on.
package org.tkwebrtc.voiceengine;

public class WebRtcAudioTrack {
    static volatile int streamType = android.media.AudioManager.STREAM_VOICE_CALL;

    public static void a(int stream) {
        streamType = stream;
    }
}
