package cn.zenbedex.android.shell.common;

import android.content.Context;
import android.os.Build;

import cn.zenbedex.android.core.O0o0o0o0o;
import cn.zenbedex.android.core.crypto.Decryptor;
import cn.zenbedex.android.core.crypto.HexCodec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.security.MessageDigest;

// In the product a native bridge; here its calls are done in Java.
public class HelperJNI {

    // one key for every id part, so that the copies of an id agree
    private static final String KEY = simplemd5("part".getBytes()).substring(0, 16);

    public static void setContext(Context ctx) {
    }

    // 2: turns the uuid in o0ooo0oo0oo0o into the session id o0o0oo, its encryption; 3: puts the key of an id part in o0OOO0ooo0o
    public static void exprot(int code, int value) {
        if (code == 2) {
            O0o0o0o0o.o0o0oo = new String(Decryptor.encrypt(O0o0o0o0o.o0ooo0oo0oo0o.getBytes(), KEY.getBytes()));
        } else if (code == 3) {
            O0o0o0o0o.o0OOO0ooo0o = KEY;
        }
    }

    public static String err0r(String code, String msg) {
        return code + ":" + msg;
    }

    // the first mapped library of a known injection framework, null when clean
    public static String shooted() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/self/maps"));
            String line;
            while ((line = reader.readLine()) != null) {
                String lower = line.toLowerCase();
                if (lower.contains("frida") || lower.contains("xposed") || lower.contains("substrate")) {
                    return line.substring(line.indexOf('/') < 0 ? 0 : line.indexOf('/'));
                }
            }
        } catch (Exception e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    // the id kept in a hidden file of the folder, null when there is none
    public static String tdread(String path, int type, int slot) {
        File file = new File(path, ".zd" + type + "_" + slot);
        if (!file.canRead()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            byte[] buf = new byte[(int) file.length()];
            int len = in.read(buf);
            in.close();
            return len > 0 ? new String(buf, 0, len, "UTF-8") : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void tdwrite(String path, int type, int slot, String id) {
        if (id == null) {
            return;
        }
        try {
            new File(path).mkdirs();
            FileOutputStream out = new FileOutputStream(new File(path, ".zd" + type + "_" + slot));
            out.write(id.getBytes("UTF-8"));
            out.close();
        } catch (Exception e) {
        }
    }

    // the paths of at most limit entries of a folder, null when it can't be listed
    public static String[] td_listfiles(String path, int limit) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return null;
        }
        String[] paths = new String[Math.min(limit, files.length)];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        return paths;
    }

    public static String simplemd5(byte[] data) {
        try {
            return HexCodec.toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getBaseBand() {
        return Build.getRadioVersion();
    }
}
