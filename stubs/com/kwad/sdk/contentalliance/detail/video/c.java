/*
 * Stand-in for the Kuaishou ad SDK's video play parameters (ad template, player status,
 * local file, remote URL, report info) and their builder c.a. Called members only.
 */
package com.kwad.sdk.contentalliance.detail.video;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;

public class c {

    public AdTemplate adTemplate;
    public VideoPlayerStatus playerStatus;
    public String localPath;
    public String videoUrl;
    public b reportInfo;

    public static class a {

        private final c param = new c();

        public a(AdTemplate adTemplate) {
            param.adTemplate = adTemplate;
        }

        public a a(VideoPlayerStatus playerStatus) {
            param.playerStatus = playerStatus;
            return this;
        }

        public a a(String localPath) {
            param.localPath = localPath;
            return this;
        }

        public a b(String videoUrl) {
            param.videoUrl = videoUrl;
            return this;
        }

        public a a(b reportInfo) {
            param.reportInfo = reportInfo;
            return this;
        }

        public c a() {
            return param;
        }
    }
}
