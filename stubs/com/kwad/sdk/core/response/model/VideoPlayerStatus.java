/*
 * Stand-in for the Kuaishou ad SDK's video player status an ad template carries; the module
 * only hands it on to the player. Called members only.
 */
package com.kwad.sdk.core.response.model;

public class VideoPlayerStatus {
}
