/*
 * Creates WebRTC peer connections from one factory, stores each under its connection id and closes
 * them again. Per-peer audio volume and on/off settings are kept in separate maps, which
 * closeConnection clears under the same id.
 */
package com.velmeren.media;

import com.velmeren.utils.LooperExecutor;

import org.tkwebrtc.PeerConnection;
import org.tkwebrtc.PeerConnectionFactory;
import org.tkwebrtc.w;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the engine's peer connections by connection id, with the playback volume and on/off switch
 * of each remote peer's audio.
 */
public class PeerConnectionResourceManager {
    private final PeerConnectionFactory factory;
    private final TKMediaEngine.NBMPeerConnectionParameters parameters;
    private final LooperExecutor executor;
    private String localId;
    private final ConcurrentHashMap<String, TKPeerConnection> connections = new ConcurrentHashMap<>();
    private final HashMap<String, Double> remoteVolumes = new HashMap<>();
    private final HashMap<String, Boolean> remoteAudioEnabled = new HashMap<>();

    PeerConnectionResourceManager(PeerConnectionFactory factory, TKMediaEngine.NBMPeerConnectionParameters parameters,
                                  LooperExecutor executor, String localId) {
        this.factory = factory;
        this.parameters = parameters;
        this.executor = executor;
        this.localId = localId;
    }

    void setLocalId(String localId) {
        this.localId = localId;
    }

    TKPeerConnection createPeerConnection(TKMediaEngine.SignalingParameters signaling, w constraints,
                                          String connectionId, boolean includeLocalMedia) {
        // The observer is built before the wrapper exists, so it reaches the wrapper through this
        // one-slot array; ICE changes that arrive before the slot is filled are dropped by the
        // null check.
        final TKPeerConnection[] holder = new TKPeerConnection[1];
        PeerConnection pc = factory.createPeerConnection(constraints, new PeerConnection.Observer() {
            @Override
            public void onIceConnectionChange(String state) {
                if (holder[0] != null) {
                    holder[0].onIceConnectionChange(state);
                }
            }
        });
        TKPeerConnection connection = new TKPeerConnection(connectionId, pc);
        holder[0] = connection;
        connections.put(connectionId, connection);
        return connection;
    }

    TKPeerConnection getConnection(String connectionId) {
        // ConcurrentHashMap rejects null keys with an exception, so a null id is answered with
        // null here.
        return connectionId == null ? null : connections.get(connectionId);
    }

    Collection<TKPeerConnection> getConnections() {
        return connections.values();
    }

    void closeConnection(String connectionId) {
        // remove returns null for an unknown id; the audio settings for that id are cleared either
        // way.
        TKPeerConnection connection = connections.remove(connectionId);
        if (connection != null) {
            connection.close();
        }
        remoteVolumes.remove(connectionId);
        remoteAudioEnabled.remove(connectionId);
    }

    void closeAllConnections() {
        // A ConcurrentHashMap key iterator tolerates the removals closeConnection makes during the
        // loop.
        for (String id : connections.keySet()) {
            closeConnection(id);
        }
    }

    void setRemoteStreamAudioVolume(String peerId, double volume) {
        // Only stored; closeConnection removes it when the connection with the same id closes.
        remoteVolumes.put(peerId, volume);
    }

    void setEnableRemoteStreamAudio(String peerId, boolean enable) {
        remoteAudioEnabled.put(peerId, enable);
    }
}
