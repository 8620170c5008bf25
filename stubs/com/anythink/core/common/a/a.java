/*
 * Stand-in for the AnyThink ad SDK's record of shown Adx offers (com.anythink.core.common.a.a):
 * keeps, per request id, when its Adx offer was shown.
 */
package com.anythink.core.common.a;

import android.content.Context;

public class a {

    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void a(Context context, String requestId) {
        context.getSharedPreferences("anythink_adx_shown", Context.MODE_PRIVATE).edit()
                .putLong(requestId, System.currentTimeMillis()).apply();
    }
}
