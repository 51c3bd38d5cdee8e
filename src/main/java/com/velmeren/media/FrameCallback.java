package com.velmeren.media;

import org.tkwebrtc.VideoRenderer;

/**
 * What the local media (camera and microphone) report to the engine.
 */
public interface FrameCallback {
    boolean onCaptureVideoFrame(VideoRenderer.b videoFrame);

    void onLocalAudioVolume(int volume);

    boolean onLocalAudioData(byte[] data, int bits_per_sample, int sample_rate, int number_of_channels, int number_of_frames);

    void CameraLost(String cameraname);

    void onCapturerStarted();

    void onCapturerStopped();
}
