/*
 * Stand-in for the AnyThink ad SDK's show counter (com.anythink.core.b.h): the app tells it of each
 * show of an ad source; nothing here reads a count, so the stand-in keeps none.
 */
package com.anythink.core.b;

public class h {

    private static final h INSTANCE = new h();

    public static h a() {
        return INSTANCE;
    }

    public void a(String adsourceId, int networkFirmId) {
    }
}
