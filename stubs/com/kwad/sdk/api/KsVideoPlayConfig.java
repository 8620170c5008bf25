/*
 * Stand-in for the Kuaishou ad SDK's video play config (com.kwad.sdk.api.KsVideoPlayConfig):
 * holds whether the ad's video plays with sound. Called members only.
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    private final boolean videoSoundEnable;

    public KsVideoPlayConfig(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }
}
