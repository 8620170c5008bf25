/*
 * Stand-in for the Kuaishou ad SDK's photo info, flattened to the URL its video streams from.
 * Called members only.
 */
package com.kwad.sdk.core.response.model;

public class PhotoInfo {

    public String videoUrl;
}
