package com.kwad.sdk.splashscreen.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.contentalliance.detail.video.DetailVideoView;
import com.kwad.sdk.contentalliance.detail.video.a;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.j;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashPlayModuleTest {

    @Rule
    public TemporaryFolder cache = new TemporaryFolder();

    private final a[] player = new a[1];
    private final ShadowAudioManager audio = shadowOf((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE));

    @Before
    public void useFreshCache() {
        com.kwad.sdk.core.diskcache.a.a.a().a(cache.getRoot());
    }

    private SplashPlayModule module(String url, boolean shown, boolean sound) {
        AdTemplate template = new AdTemplate();
        AdInfo info = new AdInfo();
        info.videoUrl = url;
        info.videoDuration = 5000;
        template.adInfoList.add(info);
        template.photoInfo.videoUrl = url;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        DetailVideoView view = new DetailVideoView(activity);
        if (shown) {
            activity.setContentView(view);
        }
        SplashPlayModule module = new SplashPlayModule(template, view, new KsVideoPlayConfig(sound));
        module.addPlayerListener(p -> player[0] = p);
        return module;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playPreparesFromCacheAndStartsOnlyWhenShown() throws Exception {
        File cached = com.kwad.sdk.core.diskcache.a.a.a().b("http://127.0.0.1/cached.mp4");
        assertTrue(cached.createNewFile());
        module("http://127.0.0.1/cached.mp4", true, true).play();
        idle();
        assertTrue(player[0].prepared && player[0].playing);
        assertEquals(cached.getAbsolutePath(), player[0].dataSource);
        assertEquals(1f, player[0].leftVolume, 0f);

        module("http://127.0.0.1/remote.mp4", false, false).play();
        idle();
        assertTrue(player[0].prepared);
        assertFalse(player[0].playing);
        assertEquals("http://127.0.0.1/remote.mp4", player[0].dataSource);
        assertEquals(0f, player[0].rightVolume, 0f);
    }

    @Test
    public void pausesResumesAndFollowsAudioFocus() {
        SplashPlayModule module = module("http://127.0.0.1/v.mp4", true, false);
        module.play();
        idle();
        module.pausePlayback();
        assertTrue(player[0].paused);
        module.resumePlayback();
        assertTrue(player[0].playing);
        module.e();
        assertTrue(player[0].paused);
        module.f();
        assertTrue(player[0].playing);

        module.setSoundEnabled(true, true);
        AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().listener;
        assertEquals(1f, player[0].leftVolume, 0f);
        module.setSoundEnabled(false, true);
        assertEquals(0f, player[0].leftVolume, 0f);

        module.setSoundEnabled(true, false);
        module.setPaused(true);
        module.pausePlayback();
        assertSame(focus, audio.getLastAbandonedAudioFocusListener());
        assertEquals(1f, player[0].leftVolume, 0f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        module.pausePlayback();
        assertEquals(0f, player[0].leftVolume, 0f);
    }

    @Test
    public void listenersPositionBackgroundAndRelease() {
        SplashPlayModule module = module("http://127.0.0.1/v.mp4", true, false);
        StringBuilder calls = new StringBuilder();
        j.a first = listener(calls, "1");
        module.addStatusListener(first);
        module.addStatusListener(listener(calls, "2"));
        module.setSoundEnabled(true, true);
        AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        module.removeStatusListener(first);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals("1a2a1b2b2a", calls.toString());

        module.addPlayerListener(null);
        module.removePlayerListener(null);
        module.play();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(1200, module.getCurrentPosition());
        module.pausePlayback();
        module.resumeFromBackground();
        assertTrue(player[0].playing);
        assertEquals(0, module.getCurrentPosition());
        assertNotNull(module.getTextureView());

        module.release();
        assertTrue(player[0].released && !player[0].playing);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals("1a2a1b2b2a", calls.toString());
    }

    private static j.a listener(StringBuilder calls, String name) {
        return new j.a() {
            @Override
            public void a() {
                calls.append(name).append('a');
            }

            @Override
            public void b() {
                calls.append(name).append('b');
            }
        };
    }
}
