/*
 * Stand-in for the Kuaishou ad SDK's video player of a DetailVideoView. No video is decoded or
 * drawn: the player keeps its own state (prepared, playing, paused, released, position, volume),
 * prepares on the main looper, counts the position by the clock while it plays (up to the ad's
 * video duration) and tells the listeners it holds of each change. Stopping rewinds to the start.
 * Called members only.
 */
package com.kwad.sdk.contentalliance.detail.video;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class a implements com.kwad.sdk.core.video.kwai.c {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<d> listeners = new ArrayList<>();
    private com.kwad.sdk.core.video.kwai.c.e preparedListener;
    private c param;
    private long position;
    private long startedAt;

    public String dataSource;
    public boolean prepared;
    public boolean playing;
    public boolean paused;
    public boolean released;
    public float leftVolume = 1f;
    public float rightVolume = 1f;

    public a(DetailVideoView view) {
    }

    public void a(com.kwad.sdk.core.video.kwai.c.e listener) {
        preparedListener = listener;
    }

    public void a(c param, DetailVideoView view) {
        this.param = param;
        dataSource = param.localPath != null ? param.localPath : param.videoUrl;
    }

    public c a() {
        return param;
    }

    public void d() {
        if (param == null || released) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                prepared = true;
                changed();
                if (preparedListener != null) {
                    preparedListener.a(a.this);
                }
            }
        });
    }

    public void e() {
        if (!prepared || released || playing) {
            return;
        }
        playing = true;
        paused = false;
        startedAt = SystemClock.uptimeMillis();
        changed();
    }

    public void f() {
        if (!playing) {
            return;
        }
        position = m();
        playing = false;
        paused = true;
        changed();
    }

    public void g() {
        e();
    }

    public void h() {
        if (released) {
            return;
        }
        position = m();
        prepared = false;
        playing = false;
        paused = false;
        released = true;
        changed();
    }

    public long m() {
        long now = playing ? position + SystemClock.uptimeMillis() - startedAt : position;
        long duration = param != null && param.reportInfo != null ? param.reportInfo.videoDuration : 0;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public void n() {
        if (!prepared || released) {
            return;
        }
        position = 0;
        playing = false;
        paused = false;
        changed();
    }

    public void a(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        changed();
    }

    public void a(d listener) {
        listeners.add(listener);
    }

    public void b(d listener) {
        listeners.remove(listener);
    }

    private void changed() {
        for (d listener : new ArrayList<>(listeners)) {
            listener.a(this);
        }
    }

    @Override
    public String toString() {
        return "prepared=" + prepared + " playing=" + playing + " paused=" + paused + " released=" + released
                + " position=" + m() + " volume=" + leftVolume + "/" + rightVolume + " source=" + dataSource;
    }
}
