/*
 * Stand-in for the AnyThink ad SDK's placement strategies (com.anythink.core.c.e): the settings
 * and unit groups the ad server sends for each placement. No server here: the host puts them in.
 */
package com.anythink.core.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class e {

    private static final e INSTANCE = new e();
    private final Map<String, d> strategies = new HashMap<>();

    public static e a(Context context) {
        return INSTANCE;
    }

    public d a(String placementId) {
        return strategies.get(placementId);
    }

    public void a(String placementId, d strategy) {
        strategies.put(placementId, strategy);
    }
}
