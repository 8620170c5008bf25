/*
 * Stand-in for the Kuaishou ad SDK's video report info taken from an ad template: here the
 * ad's video duration, which the stand-in player plays up to. Called members only.
 */
package com.kwad.sdk.contentalliance.detail.video;

import com.kwad.sdk.core.response.a.d;
import com.kwad.sdk.core.response.model.AdTemplate;

public class b {

    public final long videoDuration;

    private b(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public static b a(AdTemplate adTemplate) {
        return new b(com.kwad.sdk.core.response.a.a.l(d.j(adTemplate)));
    }
}
