// Stand-in for the classroom's WebRTC build, obfuscated class org.tkwebrtc.t (an ICE candidate):
// the media id, the m-line index and the candidate line.
package org.tkwebrtc;

public class t {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public t(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
