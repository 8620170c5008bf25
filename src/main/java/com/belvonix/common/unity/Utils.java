package com.belvonix.common.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import com.unity3d.player.UnityPlayer;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Static helpers for the Unity side. Each reads UnityPlayer.currentActivity and returns a neutral
 * value (0, "" or null) when there is no activity.
 */
public class Utils {

    private static long vibrateEndTime;
    private static volatile String userAgent;

    public static void contactUs(final String toMailAddress, final String params) {
        if (UnityPlayer.currentActivity == null) {
            return;
        }

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{toMailAddress});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Us");
                emailIntent.setType("message/rfc822");
                Intent chooser = Intent.createChooser(emailIntent, "Choose Email Client");
                if (!TextUtils.isEmpty(params)) {
                    emailIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            params);
                }
                try {
                    UnityPlayer.currentActivity.startActivity(chooser);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void vibrate(final int millisecond, final int amplitude) {
        if (UnityPlayer.currentActivity == null) {
            return;
        }

        // A request that arrives while the previous vibration's span is still running is dropped,
        // not queued. For example, vibrate(200, a) at 1000 ms sets the end to 1200. A call at 1100
        // returns early, while a call at 1200 runs. elapsedRealtime is monotonic, so wall-clock
        // changes do not affect this.
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime < vibrateEndTime) {
            return;
        }

        vibrateEndTime = currentTime + millisecond;
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Vibrator v = (Vibrator) UnityPlayer.currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The amplitude must be 1–255 or VibrationEffect.DEFAULT_AMPLITUDE, and
                        // the duration must be positive. Otherwise createOneShot throws, the
                        // throwable is swallowed, and nothing vibrates.
                        v.vibrate(VibrationEffect.createOneShot(millisecond, amplitude));
                    } else {
                        // Before API 26 the amplitude is ignored.
                        v.vibrate(millisecond);
                    }
                } catch (Throwable throwable) {
                }
            }
        });
    }

    public static int getStatusBarHeight() {
        if (UnityPlayer.currentActivity == null) {
            return 0;
        }

        Resources resources = UnityPlayer.currentActivity.getResources();
        int height = 0;
        try {
            // getIdentifier returns 0 when the resource is absent. getDimensionPixelSize then
            // throws, and 0 is returned.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            height = resources.getDimensionPixelSize(resourceId);
        } catch (Throwable t) {
        }
        return height;
    }

    public static String getAndroidId() {
        String strId = "";
        if (UnityPlayer.currentActivity != null) {
            String id = Settings.System.getString(UnityPlayer.currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id != null) {
                strId = id;
            }
        }
        return strId;
    }

    public static String getImei() {
        String strImei = null;
        Activity me = UnityPlayer.currentActivity;
        if (me != null) {
            // Without READ_PHONE_STATE the result is "" rather than an exception. getDeviceId can
            // still throw, which is caught below.
            int hasReadPermission = me.checkPermission("android.permission.READ_PHONE_STATE", android.os.Process.myPid(),android.os.Process.myUid());
            if (hasReadPermission == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) me.getSystemService(Context.TELEPHONY_SERVICE);
                try {
                    strImei = tm.getDeviceId();
                } catch (Throwable t) {
                }
            }
        }

        return strImei != null ? strImei : "";
    }

    public static String getDeviceMac() {
        Activity activity = UnityPlayer.currentActivity;
        String strMac = "";
        // From API 23 the interface address is tried first. WifiManager is consulted only when
        // that gives null or empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            strMac = getMacFromHardware();
        }

        if (activity != null && TextUtils.isEmpty(strMac)) {
            try {
                WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    strMac = wifiInfo.getMacAddress();
                }
            } catch (Throwable t) {
            }
        }

        return strMac != null ? strMac : "";
    }

    /**
     * Reads the MAC address of the wlan0 interface.
     *
     * @return the address as colon-separated hex, or null if none is found
     */
    public static String getMacFromHardware() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface
                    .getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif == null)
                    continue;
                if ("wlan0".equalsIgnoreCase(nif.getName())) {
                    byte[] macBytes = nif.getHardwareAddress();
                    // Interfaces without a hardware address are skipped, and the search continues.
                    if (macBytes == null || macBytes.length <= 0) {
                        continue;
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon, with negative
                        // bytes kept to two digits. Six bytes give 17 characters once the trailing
                        // colon is removed.
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }

        } catch (Throwable ignored) {
        }

        return null;
    }

    /**
     * Blocks the caller until the UI thread has created a WebView. On the UI thread itself, the
     * runnable runs inline. A null or empty cached value is fetched again on the next call.
     */
    public static String getUserAgent() {
        final Activity activity = UnityPlayer.currentActivity;

        if (activity != null && TextUtils.isEmpty(userAgent)) {
            final CountDownLatch read = new CountDownLatch(1);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebView webView = null;
                    try {
                        webView = new WebView(activity);
                        userAgent = webView.getSettings().getUserAgentString();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    if (webView != null) {
                        try {
                            webView.destroy();
                        } catch (Throwable t1) {
                        }
                    }
                    // Counted down even when WebView creation fails, so the waiting caller is
                    // always released.
                    read.countDown();
                }
            });
            try {
                read.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag. userAgent is then returned as it stands, possibly
                // null.
                Thread.currentThread().interrupt();
            }
        }

        return userAgent;
    }
}
