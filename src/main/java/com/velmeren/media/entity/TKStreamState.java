package com.velmeren.media.entity;

/**
 * When a stream last delivered data (ts, ms), and whether it counts as frozen.
 */
public class TKStreamState {
    public long ts;
    public boolean isBroken;

    public TKStreamState(long ts) {
        this.ts = ts;
    }
}
