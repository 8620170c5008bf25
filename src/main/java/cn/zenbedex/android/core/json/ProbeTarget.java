package cn.zenbedex.android.core.json;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class ProbeTarget {

    public static final List probeTargets = new ArrayList();
    public int id;
    public String className;
    public String methodName;
    public Class[] paramTypes;

    public static String hookLog = "";

    private Map callSites = new HashMap();

    public void clear() {
        callSites.clear();
    }

    public void add(String callSite, int type) {
        if (callSites.containsKey(callSite)) {
            ((List) callSites.get(callSite)).add(type);
        } else {
            List list = new ArrayList();
            list.add(type);
            callSites.put(callSite, list);
        }
    }

    public ProbeTarget() { }

    public ProbeTarget(int id, String className, String methodName, Class[] paramTypes) {
        this.id = id;
        this.className = className;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
    }

    @Override
    public String toString() {
        return new JSONObject(callSites).toString();
    }

    public static int matchId(String event) {
        for (Iterator it = probeTargets.iterator(); it.hasNext();) {
            ProbeTarget r = (ProbeTarget) it.next();
            if (event.contains(r.className) && event.contains(r.methodName) && event.contains(joinTypeNames(r.paramTypes))) {
                return r.id;
            }
        }
        return -1;
    }

    // Records probed methods that have been turned into native methods.
    public static void collectNativeMethods() {
        for (Iterator it = probeTargets.iterator(); it.hasNext();) {
            ProbeTarget r = (ProbeTarget) it.next();
            try {
                Class c = Class.forName(r.className);
                Method m = c.getDeclaredMethod(r.methodName, r.paramTypes);
                if ((m.getModifiers() & Modifier.NATIVE) != 0 && !decrypt("", 71).equals(r.methodName)) {
                    hookLog = hookLog + r.methodName + "";
                }
            } catch (Exception e) {
            }
        }
    }

    // Records stack frames that call a native method of the same class and name directly below them.
    public static void collectNativeFrames() {
        StackTraceElement[] elements = new Throwable().getStackTrace();
        if (elements != null) {
            for (int i = 0; i < elements.length - 1; i++) {
                String caller = elements[i].getMethodName();
                String className = elements[i].getClassName();
                if (caller != null && caller.equals(elements[i + 1].getMethodName())
                    && className.equals(elements[i + 1].getClassName()) && elements[i + 1].isNativeMethod()) {
                    if (!className.contains(decrypt("", 126))) {
                        hookLog = hookLog + decrypt("", 8) + className + decrypt("", 7) + caller;
                    }
                }
            }
        }
    }

    private static String joinTypeNames(Class[] cs) {
        StringBuilder builder = new StringBuilder();
        for (Class c : cs) {
            if (builder.length() > 0) {
                builder.append(decrypt("", 19));
            }
            builder.append(c.getName());
        }
        return builder.toString();
    }

    static {
        probeTargets.add(new ProbeTarget(0, Settings.System.class.getName(), decrypt("", 0), new Class[]{ContentResolver.class, String.class}));
        probeTargets.add(new ProbeTarget(1, SharedPreferences.Editor.class.getName(), decrypt("", 111), new Class[]{String.class, String.class}));

        probeTargets.add(new ProbeTarget(3, TelephonyManager.class.getName(), decrypt("", 9), new Class[]{}));
        probeTargets.add(new ProbeTarget(4, TelephonyManager.class.getName(), decrypt("", 11), new Class[]{}));
        probeTargets.add(new ProbeTarget(5, TelephonyManager.class.getName(), decrypt("", 43), new Class[]{}));
        probeTargets.add(new ProbeTarget(6, TelephonyManager.class.getName(), decrypt("", 62), new Class[]{}));
        probeTargets.add(new ProbeTarget(7, TelephonyManager.class.getName(), decrypt("", 114), new Class[]{}));
        probeTargets.add(new ProbeTarget(8, TelephonyManager.class.getName(), decrypt("", 119), new Class[]{}));
        probeTargets.add(new ProbeTarget(9, TelephonyManager.class.getName(), decrypt("", 35), new Class[]{}));
        probeTargets.add(new ProbeTarget(10, TelephonyManager.class.getName(), decrypt("", 57), new Class[]{}));
        probeTargets.add(new ProbeTarget(11, TelephonyManager.class.getName(), decrypt("", 8), new Class[]{}));
        probeTargets.add(new ProbeTarget(12, TelephonyManager.class.getName(), decrypt("", 27), new Class[]{}));
        probeTargets.add(new ProbeTarget(13, TelephonyManager.class.getName(), decrypt("", 91), new Class[]{}));
        probeTargets.add(new ProbeTarget(14, TelephonyManager.class.getName(), decrypt("", 57), new Class[]{}));
        probeTargets.add(new ProbeTarget(15, WifiInfo.class.getName(), decrypt("", 127), new Class[]{}));
        probeTargets.add(new ProbeTarget(16, WifiInfo.class.getName(), decrypt("", 62), new Class[]{}));
        probeTargets.add(new ProbeTarget(17, WifiInfo.class.getName(), decrypt("", 82), new Class[]{}));
        probeTargets.add(new ProbeTarget(18, WifiInfo.class.getName(), decrypt("", 109), new Class[]{}));
        probeTargets.add(new ProbeTarget(19, WifiManager.class.getName(), decrypt("", 3), new Class[]{}));
        probeTargets.add(new ProbeTarget(20, WifiManager.class.getName(), decrypt("", 116), new Class[]{}));
        probeTargets.add(new ProbeTarget(21, WifiManager.class.getName(), decrypt("", 48), new Class[]{}));
        probeTargets.add(new ProbeTarget(22, NetworkInterface.class.getName(), decrypt("", 12), new Class[]{}));
        probeTargets.add(new ProbeTarget(23, Proxy.class.getName(), decrypt("", 22), new Class[]{Context.class}));
        probeTargets.add(new ProbeTarget(24, Proxy.class.getName(), decrypt("", 75), new Class[]{Context.class}));
        probeTargets.add(new ProbeTarget(25, System.class.getName(), decrypt("", 93), new Class[]{String.class}));
        probeTargets.add(new ProbeTarget(26, PackageManager.class.getName(), decrypt("", 0), new Class[]{String.class}));
        probeTargets.add(new ProbeTarget(27, PackageManager.class.getName(), decrypt("", 92), new Class[]{String.class, int.class}));
        probeTargets.add(new ProbeTarget(28, PackageManager.class.getName(), decrypt("", 60), new Class[]{int.class}));
        probeTargets.add(new ProbeTarget(29, File.class.getName(), decrypt("", 49), new Class[]{}));
        probeTargets.add(new ProbeTarget(30, ActivityManager.class.getName(), decrypt("", 39), new Class[]{int.class}));
        probeTargets.add(new ProbeTarget(31, ComponentName.class.getName(), decrypt("", 72), new Class[]{}));
        probeTargets.add(new ProbeTarget(32, Modifier.class.getName(), decrypt("", 5), new Class[]{int.class}));
        probeTargets.add(new ProbeTarget(33, Debug.class.getName(), decrypt("", 107), new Class[]{}));
        probeTargets.add(new ProbeTarget(34, android.os.Process.class.getName(), decrypt("", 97), new Class[]{}));
        probeTargets.add(new ProbeTarget(35, TimeZone.class.getName(), decrypt("", 109), new Class[]{}));
        probeTargets.add(new ProbeTarget(36, TimeZone.class.getName(), decrypt("", 55), new Class[]{}));
        probeTargets.add(new ProbeTarget(37, Locale.class.getName(), decrypt("", 15), new Class[]{}));
        probeTargets.add(new ProbeTarget(38, Intent.class.getName(), decrypt("", 81), new Class[]{String.class}));

        if (Build.VERSION.SDK_INT < 28) {
            probeTargets.add(new ProbeTarget(39, Intent.class.getName(), decrypt("", 100), new Class[]{String.class}));
            probeTargets.add(new ProbeTarget(2, decrypt("", 35), decrypt("", 78), new Class[]{String.class, String.class}));
            probeTargets.add(new ProbeTarget(63, decrypt("", 39), decrypt("", 26), new Class[]{String.class}));
        }

        probeTargets.add(new ProbeTarget(40, Intent.class.getName(), decrypt("", 68), new Class[]{String.class, boolean.class}));
        probeTargets.add(new ProbeTarget(41, Intent.class.getName(), decrypt("", 32), new Class[]{String.class, byte.class}));
        probeTargets.add(new ProbeTarget(42, Intent.class.getName(), decrypt("", 73), new Class[]{String.class, short.class}));
        probeTargets.add(new ProbeTarget(43, Intent.class.getName(), decrypt("", 61), new Class[]{String.class, char.class}));
        probeTargets.add(new ProbeTarget(44, Intent.class.getName(), decrypt("", 74), new Class[]{String.class, int.class}));
        probeTargets.add(new ProbeTarget(45, Intent.class.getName(), decrypt("", 20), new Class[]{String.class, long.class}));
        probeTargets.add(new ProbeTarget(46, Intent.class.getName(), decrypt("", 42), new Class[]{String.class, float.class}));
        probeTargets.add(new ProbeTarget(47, Intent.class.getName(), decrypt("", 52), new Class[]{String.class, double.class}));
        probeTargets.add(new ProbeTarget(48, Intent.class.getName(), decrypt("", 119), new Class[]{String.class}));

        probeTargets.add(new ProbeTarget(49, Display.class.getName(), decrypt("", 30), new Class[]{}));
        probeTargets.add(new ProbeTarget(50, Display.class.getName(), decrypt("", 47), new Class[]{}));
        probeTargets.add(new ProbeTarget(51, BluetoothAdapter.class.getName(), decrypt("", 64), new Class[]{}));
        probeTargets.add(new ProbeTarget(52, Settings.Secure.class.getName(), decrypt("", 70), new Class[]{ContentResolver.class, String.class}));
        probeTargets.add(new ProbeTarget(53, ActivityManager.class.getName(), decrypt("", 51), new Class[]{ActivityManager.MemoryInfo.class}));

        probeTargets.add(new ProbeTarget(54, StatFs.class.getName(), decrypt("", 105), new Class[]{}));
        probeTargets.add(new ProbeTarget(55, StatFs.class.getName(), decrypt("", 50), new Class[]{}));
        probeTargets.add(new ProbeTarget(56, StatFs.class.getName(), decrypt("", 124), new Class[]{}));
        probeTargets.add(new ProbeTarget(57, StatFs.class.getName(), decrypt("", 82), new Class[]{}));
        probeTargets.add(new ProbeTarget(58, StatFs.class.getName(), decrypt("", 104), new Class[]{}));
        probeTargets.add(new ProbeTarget(59, StatFs.class.getName(), decrypt("", 17), new Class[]{}));

        probeTargets.add(new ProbeTarget(60, Location.class.getName(), decrypt("", 27), new Class[]{}));
        probeTargets.add(new ProbeTarget(61, Location.class.getName(), decrypt("", 4), new Class[]{}));
        probeTargets.add(new ProbeTarget(62, InetAddress.class.getName(), decrypt("", 110), new Class[]{}));
        probeTargets.add(new ProbeTarget(64, LocationManager.class.getName(), decrypt("", 99), new Class[]{String.class}));
    }

    // Decodes a hex string, then undoes the chained XOR with the key-derived mask.
    public static String decrypt(String src, int key) {
        try {
            int len = src.length() / 2;
            char[] chars = src.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            byte ck = (byte) (59 ^ key);
            bytes[0] = (byte) (bytes[0] ^ 53);
            byte p = bytes[0];
            for (int i = 1; i < len; i++) {
                byte tmp = bytes[i];
                bytes[i] = (byte) (bytes[i] ^ p ^ ck);
                p = tmp;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
