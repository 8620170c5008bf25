/*
 * Stand-in for the Kuaishou ad SDK's media player interface and its prepared listener c.e.
 * Called members only.
 */
package com.kwad.sdk.core.video.kwai;

public interface c {

    interface e {
        void a(c player);
    }
}
