package cn.zenbedex.android.core;

public class InitState {
    // when the SDK was loaded; the collector reports the time elapsed since
    public static long startTime = System.currentTimeMillis();
}
