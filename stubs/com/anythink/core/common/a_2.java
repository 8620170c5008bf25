/*
 * Stand-in for the AnyThink ad SDK's offer cache (com.anythink.core.common.a): the loaded offers
 * of each placement, oldest first, until they are shown. Named a_2: javac takes no class a beside
 * the package com.anythink.core.common.a.
 */
package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.common.d.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();
    private final Map<String, List<b>> offers = new HashMap<>();

    public static a_2 a() {
        return INSTANCE;
    }

    /** The oldest ready offer of a placement, or null. */
    public b a(Context context, String placementId) {
        List<b> list = offers.get(placementId);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** Takes an offer handed out for showing out of the placement's cache. */
    public void a(String placementId, String adsourceId, b offer) {
        List<b> list = offers.get(placementId);
        if (list != null) {
            list.remove(offer);
        }
    }

    /** Caches a loaded offer. */
    public void b(String placementId, b offer) {
        List<b> list = offers.get(placementId);
        if (list == null) {
            list = new ArrayList<>();
            offers.put(placementId, list);
        }
        list.add(offer);
    }
}
