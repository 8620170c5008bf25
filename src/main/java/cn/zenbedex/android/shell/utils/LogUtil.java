package cn.zenbedex.android.shell.utils;

import android.util.Log;

import cn.zenbedex.android.core.NativeData;

import java.nio.charset.Charset;

public class LogUtil {
    private static final String TAG = "FMAgent";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void err(String msg) {
        Log.e(TAG, msg);
    }

    // the bytes of the payload last handed to NativeData
    public static byte[] Logdata() {
        return NativeData.payload == null ? null : NativeData.payload.getBytes(Charset.forName("UTF-8"));
    }
}
