package cn.zenbedex.android.core;

// Values exchanged with HelperJNI.exprot
public class O0o0o0o0o {
    // the raw uuid handed in for exprot(2, 0)
    public static String o0ooo0oo0oo0o = null;
    // the session id exprot(2, 0) makes of it
    public static String o0o0oo = null;
    // the key of the id parts, put here by exprot(3, part)
    public static String o0OOO0ooo0o = null;
}
