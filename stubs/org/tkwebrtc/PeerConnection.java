// Stand-in for the classroom's WebRTC build (org.tkwebrtc.PeerConnection): one connection to the
// media server. The server can't be had, so nothing is sent: offers and answers are written from
// the streams added here, descriptions and candidates are kept, and the ICE state moves to
// checking once both descriptions are set. a(stream) adds a local stream, a(observer, track) reads
// the stats of one track.
package org.tkwebrtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeerConnection {
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<t> remoteCandidates = new ArrayList<>();
    private final Map<String, DataChannel> dataChannels = new HashMap<>();
    private ab localDescription;
    private ab remoteDescription;
    private boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public boolean a(MediaStream stream) {
        if (closed || localStreams.contains(stream)) {
            return false;
        }
        return localStreams.add(stream);
    }

    /**
     * Reports the track's stats: its id, kind and whether it is on.
     */
    public boolean a(StatsObserver statsObserver, MediaStreamTrack track) {
        if (closed || track == null) {
            return false;
        }
        Map<String, String> values = new HashMap<>();
        values.put("trackIdentifier", track.id);
        values.put("mediaType", track instanceof VideoTrack ? "video" : "audio");
        values.put("enabled", String.valueOf(track.enabled));
        statsObserver.onComplete(track.id, values);
        return true;
    }

    /**
     * The constraints are ignored here, and the offer is handed back at once on the calling
     * thread, whereas WebRTC creates it asynchronously in its native engine.
     */
    public void createOffer(SdpObserver sdpObserver, w constraints) {
        createDescription("offer", sdpObserver);
    }

    public void createAnswer(SdpObserver sdpObserver, w constraints) {
        if (remoteDescription == null) {
            sdpObserver.onCreateFailure("No remote offer");
            return;
        }
        createDescription("answer", sdpObserver);
    }

    private void createDescription(String type, SdpObserver sdpObserver) {
        if (closed) {
            sdpObserver.onCreateFailure("Connection closed");
            return;
        }
        StringBuilder sdp = new StringBuilder("v=0\r\ns=-\r\nt=0 0\r\n");
        for (MediaStream stream : localStreams) {
            for (AudioTrack track : stream.a) {
                sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=msid:").append(stream.label).append(' ').append(track.id).append("\r\n");
            }
            for (VideoTrack track : stream.b) {
                sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=msid:").append(stream.label).append(' ').append(track.id).append("\r\n");
            }
        }
        sdpObserver.onCreateSuccess(new ab(type, sdp.toString()));
    }

    public void setLocalDescription(SdpObserver sdpObserver, ab description) {
        // The description is kept without parsing or a type check; WebRTC checks it and reports
        // onSetFailure for a malformed one.
        localDescription = description;
        sdpObserver.onSetSuccess();
        checkIce();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, ab description) {
        remoteDescription = description;
        sdpObserver.onSetSuccess();
        checkIce();
    }

    public boolean addIceCandidate(t candidate) {
        return !closed && remoteCandidates.add(candidate);
    }

    public DataChannel createDataChannel(String label, DataChannel.b init) {
        DataChannel channel = new DataChannel(label, init);
        dataChannels.put(label, channel);
        return channel;
    }

    public void close() {
        if (!closed) {
            closed = true;
            localStreams.clear();
            observer.onIceConnectionChange("closed");
        }
    }

    private void checkIce() {
        if (localDescription != null && remoteDescription != null) {
            // Only "checking" and "closed" are ever reported here, so the connection never reaches
            // connected as a real one would.
            observer.onIceConnectionChange("checking");
        }
    }

    public interface Observer {
        void onIceConnectionChange(String state);
    }

    public interface SdpObserver {
        void onCreateSuccess(ab description);

        void onSetSuccess();

        void onCreateFailure(String error);
    }

    public interface StatsObserver {
        void onComplete(String trackId, Map<String, String> values);
    }
}
