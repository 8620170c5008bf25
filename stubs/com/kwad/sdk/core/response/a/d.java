/*
 * Stand-in for the Kuaishou ad SDK's ad template helper: j() the first ad info, k() the photo
 * info. Called members only.
 */
package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.PhotoInfo;

public class d {

    public static AdInfo j(AdTemplate adTemplate) {
        return adTemplate.adInfoList.get(0);
    }

    public static PhotoInfo k(AdTemplate adTemplate) {
        return adTemplate.photoInfo;
    }
}
