/*
 * Stand-in for the Kuaishou ad SDK's audio focus helper: one per application, it requests and
 * abandons the music stream's focus through AudioManager, remembers whether the focus was lost
 * and tells the listeners it holds of each focus change. Called members only.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

public class b {

    private static b instance;

    private final Context context;
    private final AudioManager audioManager;
    private final List<j.a> listeners = new ArrayList<>();
    private boolean lost;
    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            lost = focusChange < 0;
            for (j.a listener : new ArrayList<>(listeners)) {
                if (lost) {
                    listener.a();
                } else {
                    listener.b();
                }
            }
        }
    };

    private b(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized b a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new b(app);
        }
        return instance;
    }

    public void a(j.a listener) {
        listeners.add(listener);
    }

    public void b(j.a listener) {
        listeners.remove(listener);
    }

    public void a(boolean request) {
        if (request) {
            lost = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                    != AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    public boolean a() {
        return lost;
    }
}
