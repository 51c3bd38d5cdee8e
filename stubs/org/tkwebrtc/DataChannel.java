// Stand-in for the classroom's WebRTC build (org.tkwebrtc.DataChannel): a labelled data channel of
// a peer connection; a_2 is a message buffer and b the channel's settings.
package org.tkwebrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    final String label;
    final b init;

    DataChannel(String label, b init) {
        this.label = label;
        this.init = init;
    }

    public static class a_2 {
        public final ByteBuffer data;
        public final boolean binary;

        public a_2(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public static class b {
        public boolean ordered = true;
        public int maxRetransmits = -1;
    }
}
