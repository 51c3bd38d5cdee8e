// Stand-in for the classroom's WebRTC build (org.tkwebrtc.MediaStream): a labelled stream with its
// audio tracks (list a) and video tracks (list b); a(track) adds one, b(track) removes one.
package org.tkwebrtc;

import java.util.LinkedList;

public class MediaStream {
    public final LinkedList<AudioTrack> a = new LinkedList<>();
    public final LinkedList<VideoTrack> b = new LinkedList<>();
    final String label;

    MediaStream(String label) {
        this.label = label;
    }

    public boolean a(AudioTrack track) {
        return track != null && !a.contains(track) && a.add(track);
    }

    public boolean a(VideoTrack track) {
        return track != null && !b.contains(track) && b.add(track);
    }

    public boolean b(AudioTrack track) {
        return a.remove(track);
    }

    public boolean b(VideoTrack track) {
        return b.remove(track);
    }
}
