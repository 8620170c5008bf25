/*
 * Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer), which this
 * machine can't have. No engine runs: the view keeps the state the activity drives and takes
 * input only while it runs. Called members only.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public static Activity currentActivity;

    private boolean started;
    private boolean running;
    private boolean windowFocused;
    private int lowMemoryCount;
    private int eventCount;
    private Configuration configuration;

    public UnityPlayer(Activity activity) {
        super(activity);
        setFocusable(true);
        setFocusableInTouchMode(true);
        currentActivity = activity;
    }

    public void start() {
        started = true;
    }

    public void resume() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public void stop() {
        started = false;
    }

    public void lowMemory() {
        lowMemoryCount++;
    }

    public void configurationChanged(Configuration newConfig) {
        configuration = newConfig;
    }

    public void windowFocusChanged(boolean hasFocus) {
        windowFocused = hasFocus;
    }

    public void destroy() {
        started = false;
        running = false;
        if (currentActivity == getContext()) {
            currentActivity = null;
        }
    }

    public boolean injectEvent(KeyEvent event) {
        return take(event != null);
    }

    public boolean injectEvent(MotionEvent event) {
        return take(event != null);
    }

    private boolean take(boolean hasEvent) {
        if (!running || !hasEvent) {
            return false;
        }
        eventCount++;
        return true;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isWindowFocused() {
        return windowFocused;
    }

    public int getLowMemoryCount() {
        return lowMemoryCount;
    }

    public int getEventCount() {
        return eventCount;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
