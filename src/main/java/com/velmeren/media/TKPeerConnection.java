/*
 * Wraps one WebRTC peer connection and passes its events to registered observers. Offers and
 * answers go through LocalSdp, which sets the local description on success and reports the SDP
 * text. Remote descriptions go through RemoteSdp, which reports only failures. Stats arrive track
 * by track in onComplete and are held until AVStatePackaged copies them to the observers and
 * clears them. Data channels are kept by label, and close shuts the connection and drops the
 * channels and the stream.
 */
package com.velmeren.media;

import com.velmeren.media.entity.IceState;
import com.velmeren.media.entity.RtcStats;
import com.velmeren.media.entity.TKIceCandidate;
import com.velmeren.room.TKBaseStatsReport;

import org.tkwebrtc.DataChannel;
import org.tkwebrtc.MediaStream;
import org.tkwebrtc.PeerConnection;
import org.tkwebrtc.ab;
import org.tkwebrtc.t;
import org.tkwebrtc.w;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One peer connection of the engine, named by its connection id (a peer id, or the local id with
 * ":tksmall" or ":screen"). It wraps the WebRTC connection, keeps the stream it sends or shows, and
 * tells its observers about descriptions, ICE and stats.
 */
public class TKPeerConnection implements PeerConnection.Observer, PeerConnection.StatsObserver {
    private final String connectionId;
    private final PeerConnection pc;
    private final List<Observer> observers = new ArrayList<>();
    private final Map<String, DataChannel> dataChannels = new HashMap<>();
    /**
     * Stats gathered since the last pass: every report is kept here, while pendingInfos holds one
     * entry per track id.
     */
    private final ArrayList<TKBaseStatsReport> pendingReports = new ArrayList<>();
    private final HashMap<String, Object> pendingInfos = new HashMap<>();
    private MediaStream mediaStream;

    TKPeerConnection(String connectionId, PeerConnection pc) {
        this.connectionId = connectionId;
        this.pc = pc;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public PeerConnection getPc() {
        return pc;
    }

    public MediaStream getMediaStream() {
        return mediaStream;
    }

    public void setMediaStream(MediaStream mediaStream) {
        this.mediaStream = mediaStream;
    }

    public void addObserver(Observer observer) {
        // Duplicates are skipped, so an observer hears each event once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void createOffer(w constraints) {
        // true makes LocalSdp report an offer rather than an answer.
        pc.createOffer(new LocalSdp(true), constraints);
    }

    public void createAnswer(w constraints) {
        pc.createAnswer(new LocalSdp(false), constraints);
    }

    public void setRemoteDescription(ab description) {
        pc.setRemoteDescription(new RemoteSdp(), description);
    }

    /**
     * The remote offer must be set before the answer is made; the stand-in connection sets it at
     * once, so this is the same call.
     */
    public void setRemoteDescriptionSync(ab description) {
        setRemoteDescription(description);
    }

    public void addRemoteIceCandidate(t candidate) {
        pc.addIceCandidate(candidate);
    }

    public DataChannel getDataChannel(String label) {
        return dataChannels.get(label);
    }

    public DataChannel createDataChannel(String label, DataChannel.b init) {
        DataChannel channel = pc.createDataChannel(label, init);
        // A second channel with the same label replaces the first in the map.
        dataChannels.put(label, channel);
        return channel;
    }

    /**
     * Starts a new stats pass: what getStats reads for each track is gathered afresh.
     */
    public void reSet() {
        pendingReports.clear();
        pendingInfos.clear();
    }

    /**
     * Packs the stats gathered since the last pass and hands them to the observers.
     */
    public void AVStatePackaged() {
        RtcStats stats = new RtcStats();
        // Counts distinct track ids, e.g. two reports for track "a" and one for "b" give 3 reports
        // but tracks 2.
        stats.tracks = pendingInfos.size();
        // Copies are handed out so the reSet below does not empty what observers received.
        ArrayList<TKBaseStatsReport> reports = new ArrayList<>(pendingReports);
        HashMap<String, Object> infos = new HashMap<>(pendingInfos);
        for (Observer observer : observers) {
            observer.onComplete(reports, connectionId, infos, stats);
        }
        reSet();
    }

    void close() {
        // The connection is closed before channels and stream are dropped, so getDataChannel and
        // getMediaStream return null afterwards.
        pc.close();
        dataChannels.clear();
        mediaStream = null;
    }

    @Override
    public void onIceConnectionChange(String state) {
        for (Observer observer : observers) {
            // IceState.from upper-cases with Locale.US, e.g. "connected" gives CONNECTED; a name
            // outside the enum makes valueOf throw IllegalArgumentException.
            observer.onIceStatusChanged(IceState.from(state), connectionId);
        }
    }

    @Override
    public void onComplete(String trackId, Map<String, String> values) {
        pendingReports.add(new TKBaseStatsReport(trackId, values));
        // A later report for the same track overwrites the earlier info but still adds a report.
        pendingInfos.put(trackId, values);
    }

    private class LocalSdp implements PeerConnection.SdpObserver {
        private final boolean offer;

        LocalSdp(boolean offer) {
            this.offer = offer;
        }

        @Override
        public void onCreateSuccess(ab description) {
            // The local description is set with this same observer, whose onSetSuccess does
            // nothing; observers are told right away, without waiting for the set to finish.
            pc.setLocalDescription(this, description);
            for (Observer observer : observers) {
                if (offer) {
                    observer.onLocalSdpOfferGenerated(description.description, connectionId);
                } else {
                    observer.onLocalSdpAnswerGenerated(description.description, connectionId);
                }
            }
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            // Creation failures reach observers only as the error string.
            for (Observer observer : observers) {
                observer.onPeerConnectionError(error);
            }
        }
    }

    private class RemoteSdp implements PeerConnection.SdpObserver {
        @Override
        public void onCreateSuccess(ab description) {
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            // Only failures are reported for the remote description; success is silent.
            for (Observer observer : observers) {
                observer.onPeerConnectionError(error);
            }
        }
    }

    /**
     * What a connection reports to the engine.
     */
    public interface Observer {
        void onLocalSdpOfferGenerated(String sdp, String id);

        void onLocalSdpAnswerGenerated(String sdp, String id);

        void onIceCandidate(TKIceCandidate iceCandidate, String id);

        void onIceStatusChanged(IceState state, String id);

        void onRemoteStreamAdded(MediaStream stream, TKPeerConnection connection);

        void onRemoteStreamRemoved(MediaStream stream, TKPeerConnection connection);

        void onPeerConnectionError(String error);

        void onDataChannel(DataChannel dataChannel, TKPeerConnection connection);

        void onBufferedAmountChange(long previousAmount, TKPeerConnection connection, DataChannel channel);

        void onStateChange(TKPeerConnection connection, DataChannel channel);

        void onMessage(DataChannel.a_2 buffer, TKPeerConnection connection, DataChannel channel);

        void onAudioVolume(String peerid, int level);

        /**
         * Receives the copies made by AVStatePackaged, with the connection id passed as peerId.
         */
        void onComplete(ArrayList<TKBaseStatsReport> reports, String peerId, HashMap<String, Object> infos, RtcStats rtcStat);

        boolean onAudioData(String peerId, byte[] data, int bits_per_sample, int sample_rate, int number_of_channels, int number_of_frames);
    }
}
