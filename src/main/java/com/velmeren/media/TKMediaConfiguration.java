/*
 * Immutable media settings: the format of received video, and a bandwidth and codec for video and
 * for audio. Every field is final and set once by the constructor.
 */
package com.velmeren.media;

/**
 * Media settings the engine is built with: the received video format, bandwidths and codecs.
 */
public class TKMediaConfiguration {
    private final VideoFormat receiverVideoFormat;
    private final int videoBandwidth;
    private final NBMVideoCodec videoCodec;
    private final int audioBandwidth;
    private final NBMAudioCodec audioCodec;

    public TKMediaConfiguration(VideoFormat receiverVideoFormat, int videoBandwidth, NBMVideoCodec videoCodec,
                                int audioBandwidth, NBMAudioCodec audioCodec) {
        this.receiverVideoFormat = receiverVideoFormat;
        this.videoBandwidth = videoBandwidth;
        this.videoCodec = videoCodec;
        this.audioBandwidth = audioBandwidth;
        this.audioCodec = audioCodec;
    }

    public VideoFormat getReceiverVideoFormat() {
        return receiverVideoFormat;
    }

    public int getVideoBandwidth() {
        return videoBandwidth;
    }

    public NBMVideoCodec getVideoCodec() {
        return videoCodec;
    }

    public int getAudioBandwidth() {
        return audioBandwidth;
    }

    public NBMAudioCodec getAudioCodec() {
        return audioCodec;
    }

    /**
     * Video codecs the configuration can name.
     */
    public enum NBMVideoCodec {
        VP8, VP9, H264
    }

    /**
     * Audio codecs the configuration can name.
     */
    public enum NBMAudioCodec {
        OPUS, ISAC
    }

    /**
     * Width, heigth and frame rate of received video, all public and final.
     */
    public static class VideoFormat {
        public final int width;
        public final int heigth;
        public final double frameRate;

        public VideoFormat(int width, int heigth, double frameRate) {
            this.width = width;
            this.heigth = heigth;
            this.frameRate = frameRate;
        }
    }
}
