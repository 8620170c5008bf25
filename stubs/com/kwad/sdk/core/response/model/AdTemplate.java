/*
 * Stand-in for the Kuaishou ad SDK's ad template: its ad infos, photo info and video player
 * status. Called members only.
 */
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {

    public List<AdInfo> adInfoList = new ArrayList<>();
    public PhotoInfo photoInfo = new PhotoInfo();
    public VideoPlayerStatus mVideoPlayerStatus = new VideoPlayerStatus();
}
