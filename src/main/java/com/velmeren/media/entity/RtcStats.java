package com.velmeren.media.entity;

/**
 * Network statistics of a connection; add sums one connection's figures into a total.
 */
public class RtcStats {
    public long bytesSent;
    public long bytesReceived;
    public int packetsLost;
    public int tracks;

    public void reSet() {
        bytesSent = 0;
        bytesReceived = 0;
        packetsLost = 0;
        tracks = 0;
    }

    public void add(RtcStats other) {
        if (other == null) {
            return;
        }
        bytesSent += other.bytesSent;
        bytesReceived += other.bytesReceived;
        packetsLost += other.packetsLost;
        tracks += other.tracks;
    }
}
