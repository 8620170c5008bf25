/*
 * Stand-in for the AnyThink ad SDK's loader registry (com.anythink.core.common.s): one loader per
 * placement id.
 */
package com.anythink.core.common;

import java.util.HashMap;
import java.util.Map;

public class s {

    private static final s INSTANCE = new s();
    private final Map<String, e> loaders = new HashMap<>();

    public static s a() {
        return INSTANCE;
    }

    public e a(String placementId) {
        return loaders.get(placementId);
    }

    public void a(String placementId, e loader) {
        loaders.put(placementId, loader);
    }
}
