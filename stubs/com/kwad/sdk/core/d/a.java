/*
 * Stand-in for the Kuaishou ad SDK's logger: writes to the Android log. Called members only.
 */
package com.kwad.sdk.core.d;

import android.util.Log;

public class a {

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
