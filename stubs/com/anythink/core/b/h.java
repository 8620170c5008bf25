/*
 * Stand-in for the AnyThink ad SDK's show counter (com.anythink.core.b.h): how often each ad
 * source of each network was shown.
 */
package com.anythink.core.b;

import java.util.HashMap;
import java.util.Map;

public class h {

    private static final h INSTANCE = new h();
    private final Map<String, Integer> shows = new HashMap<>();

    public static h a() {
        return INSTANCE;
    }

    public void a(String adsourceId, int networkFirmId) {
        shows.merge(networkFirmId + "/" + adsourceId, 1, Integer::sum);
    }
}
