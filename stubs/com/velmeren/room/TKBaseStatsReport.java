// Stand-in for the classroom SDK's stats report (com.velmeren.room.TKBaseStatsReport): the
// figures read for one track.
package com.velmeren.room;

import java.util.Map;

public class TKBaseStatsReport {
    public final String id;
    public final Map<String, String> values;

    public TKBaseStatsReport(String id, Map<String, String> values) {
        this.id = id;
        this.values = values;
    }
}
