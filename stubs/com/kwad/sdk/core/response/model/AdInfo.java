/*
 * Stand-in for the Kuaishou ad SDK's ad info, flattened to the ad's video URL and duration (ms)
 * that the response helpers read. Called members only.
 */
package com.kwad.sdk.core.response.model;

public class AdInfo {

    public String videoUrl;
    public long videoDuration;
}
