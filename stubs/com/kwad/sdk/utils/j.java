/*
 * Stand-in for the Kuaishou ad SDK's audio conflict holder: only its listener j.a, told a()
 * when another app takes the audio focus and b() when the focus comes back. Called members only.
 */
package com.kwad.sdk.utils;

public class j {

    public interface a {
        void a();

        void b();
    }
}
