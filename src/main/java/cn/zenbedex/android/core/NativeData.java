package cn.zenbedex.android.core;

public class NativeData {
    // the encoded fingerprint handed to the box, read back as bytes by LogUtil.Logdata()
    public static String payload = null;
}
