/*
 * Stand-in for the Kuaishou ad SDK's ad info helper: N() the ad's video URL, l() its duration.
 * Called members only.
 */
package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.model.AdInfo;

public class a {

    public static String N(AdInfo adInfo) {
        return adInfo.videoUrl;
    }

    public static long l(AdInfo adInfo) {
        return adInfo.videoDuration;
    }
}
