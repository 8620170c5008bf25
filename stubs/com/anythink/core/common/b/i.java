/*
 * Stand-in for the AnyThink ad SDK's context holder (com.anythink.core.common.b.i): the
 * application context the SDK works in, set by the first loader.
 */
package com.anythink.core.common.b;

import android.content.Context;

public class i {

    private static final i INSTANCE = new i();
    private Context context;

    public static i a() {
        return INSTANCE;
    }

    public void a(Context context) {
        this.context = context;
    }

    public Context d() {
        return context;
    }
}
