package cn.zenbedex.android.core;

public class RootConfig {
    public static boolean packageCheckEnabled = true;
    public static String tempDir = null;
}
