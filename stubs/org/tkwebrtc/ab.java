// Stand-in for the classroom's WebRTC build, obfuscated class org.tkwebrtc.ab (a session
// description): its type (offer or answer) and SDP text.
package org.tkwebrtc;

public class ab {
    public final String type;
    public final String description;

    public ab(String type, String description) {
        this.type = type;
        this.description = description;
    }
}
