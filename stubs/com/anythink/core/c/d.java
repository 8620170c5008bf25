/*
 * Stand-in for the AnyThink ad SDK's placement strategy (com.anythink.core.c.d): the refresh
 * setting and the unit groups of one placement, in the order they are asked.
 */
package com.anythink.core.c;

import com.anythink.core.common.d.ac;

import java.util.Arrays;
import java.util.List;

public class d {

    private final int autoRefresh;
    private final long autoRefreshTime;
    public final List<ac> unitGroups;

    public d(int autoRefresh, long autoRefreshTime, ac... unitGroups) {
        this.autoRefresh = autoRefresh;
        this.autoRefreshTime = autoRefreshTime;
        this.unitGroups = Arrays.asList(unitGroups);
    }

    /** 1 when the placement refreshes itself. */
    public int G() {
        return autoRefresh;
    }

    /** Refresh interval. */
    public long H() {
        return autoRefreshTime;
    }
}
