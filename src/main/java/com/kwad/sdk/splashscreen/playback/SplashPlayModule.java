package com.kwad.sdk.splashscreen.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;

import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.contentalliance.detail.video.DetailVideoView;
import com.kwad.sdk.core.j.d;
import com.kwad.sdk.core.response.a.f;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.core.video.kwai.c;
import com.kwad.sdk.utils.b;
import com.kwad.sdk.utils.bb;
import com.kwad.sdk.utils.j;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a splash video, preferring a cached local file, and relays the dispatcher's callbacks to
 * every added status listener.
 */
public class SplashPlayModule implements d {

    private Context context;
    private AdTemplate adTemplate;
    private KsVideoPlayConfig playConfig;
    private VideoPlayerStatus playerStatus;
    private DetailVideoView videoView;
    private String localVideoPath;
    private com.kwad.sdk.contentalliance.detail.video.a videoPlayer;

    public Bitmap videoFrame;

    private boolean paused;
    private boolean soundEnabled;
    private long videoDuration;

    /**
     * Dispatch iterates this list. A listener that adds or removes listeners from inside its own
     * callback changes the list mid-iteration, and the ArrayList iterator then throws.
     */
    private final List<j.a> listeners = new ArrayList<>();
    // Forwards each callback to all registered listeners.
    private j.a listenerDispatcher = new j.a() {
        @Override
        public void a() {
            synchronized (listeners) {
                for (j.a listener : listeners) {
                    listener.a();
                }
            }
        }

        @Override
        public void b() {
            synchronized (listeners) {
                for (j.a listener : listeners) {
                    listener.b();
                }
            }
        }
    };
    private long seekPosition = -1;

    public SplashPlayModule(final AdTemplate adTemplate, final DetailVideoView videoView, KsVideoPlayConfig playConfig) {
        this.adTemplate = adTemplate;
        this.playConfig = playConfig;
        this.context = videoView.getContext();
        // localVideoPath stays null when no cached file exists for this url.
        String videoUrl = com.kwad.sdk.core.response.a.a.N(com.kwad.sdk.core.response.a.d.j(adTemplate));
        this.playerStatus = adTemplate.mVideoPlayerStatus;
        File originVideoFile = com.kwad.sdk.core.diskcache.a.a.a().b(videoUrl);
        if (originVideoFile != null && originVideoFile.exists()) {
            this.localVideoPath = originVideoFile.getAbsolutePath();
        }
        this.videoView = videoView;
        this.videoPlayer = new com.kwad.sdk.contentalliance.detail.video.a(videoView);
        this.videoDuration =
                com.kwad.sdk.core.response.a.a.l(com.kwad.sdk.core.response.a.d.j(adTemplate));
        videoPlayer.a(new c.e() {
            @Override
            public void a(c player) {
                // Starts playback on prepare only when bb.a(videoView, 50, true) returns true.
                // Otherwise the player stays prepared and not started.
                boolean screenShowVideoView = bb.a(videoView, 50, true);
                com.kwad.sdk.core.d.a.a("SplashPlayModule", " onPrepared" + screenShowVideoView);
                if (screenShowVideoView) {
                    videoPlayer.e();
                }
            }
        });
        // Registered here and removed only in release. A module that is never released stays
        // registered.
        b.a(context).a(listenerDispatcher);
    }

    @Override
    public void e() {
        pausePlayback();
    }

    @Override
    public void f() {
        resumePlayback();
    }

    private void preparePlayback() {
        com.kwad.sdk.contentalliance.detail.video.c playParam = new com.kwad.sdk.contentalliance.detail.video.c.a(adTemplate)
                .a(playerStatus)
                .a(localVideoPath)
                .b(f.b(com.kwad.sdk.core.response.a.d.k(adTemplate)))
                .a(com.kwad.sdk.contentalliance.detail.video.b.a(adTemplate))
                .a();
        videoPlayer.a(playParam, videoView);
        // Applies the configured sound setting before playback starts, without passing true to
        // b.a(context).a.
        if (playConfig != null) {
            setSoundEnabled(playConfig.isVideoSoundEnable(), false);
        }
        videoPlayer.d();
    }

    public void addStatusListener(j.a statusListener) {
        listeners.add(statusListener);
    }

    public void addPlayerListener(com.kwad.sdk.contentalliance.detail.video.d playerListener) {
        if (playerListener == null) {
            return;
        }
        videoPlayer.a(playerListener);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public TextureView getTextureView() {
        return videoView.a;
    }

    public void removeStatusListener(j.a statusListener) {
        listeners.remove(statusListener);
    }

    public void removePlayerListener(com.kwad.sdk.contentalliance.detail.video.d playerListener) {
        if (playerListener == null) {
            return;
        }
        videoPlayer.b(playerListener);
    }

    public long getCurrentPosition() {
        return videoPlayer.m();
    }

    public void setSoundEnabled(boolean enabled, boolean setSystemAudioMode) {
        soundEnabled = enabled;
        if (enabled) {
            videoPlayer.a(1f, 1f);
            if (setSystemAudioMode) {
                b.a(context).a(true);
            }
        } else {
            videoPlayer.a(0f, 0f);
        }
    }

    public void pausePlayback() {
        videoPlayer.f();
        // Runs only when sound is on and setPaused(true) has been called.
        if (soundEnabled && paused) {
            b.a(context).a(false);
            if (b.a(context).a()) {
                soundEnabled = false;
                setSoundEnabled(false, false);
            }
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void resumePlayback() {
        videoPlayer.g();
    }

    public void release() {
        if (videoPlayer != null) {
            videoPlayer.n();
            videoPlayer.h();
        }
        b.a(context).b(listenerDispatcher);
    }

    public void resumeFromBackground() {
        if (videoPlayer != null) {
            videoPlayer.n();
            videoPlayer.g();
        }
    }

    public void play() {
        // preparePlayback runs only while videoPlayer.a() returns null, so repeated play calls do
        // not rebuild the play parameters.
        if (videoPlayer.a() == null) {
            preparePlayback();
        }
        videoPlayer.e();
    }

}
