// Stand-in for the classroom's WebRTC build (org.tkwebrtc.AudioTrack): an audio track from an
// audio source; its observer a_2 hears the level and the raw samples of each buffer the source
// delivers while the track is on.
package org.tkwebrtc;

public class AudioTrack extends MediaStreamTrack {
    private final a_2 observer;

    AudioTrack(String id, a_2 observer) {
        super(id);
        this.observer = observer;
    }

    void deliver(byte[] data, int bitsPerSample, int sampleRate, int channels, int frames, int level) {
        if (!enabled || disposed || observer == null) {
            return;
        }
        observer.onAudioVolume(level);
        observer.onAudioData(data, bitsPerSample, sampleRate, channels, frames);
    }

    public interface a_2 {
        void onAudioVolume(int level);

        boolean onAudioData(byte[] data, int bitsPerSample, int sampleRate, int numberOfChannels, int numberOfFrames);
    }
}
