/*
 * Stand-in for the Kuaishou ad SDK's photo info helper: b() the URL the photo's video streams
 * from. Called members only.
 */
package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.model.PhotoInfo;

public class f {

    public static String b(PhotoInfo photoInfo) {
        return photoInfo.videoUrl;
    }
}
