package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class SystemUtils {

    /**
     * Execute a shell command, join non-blank output lines with a separator.
     */
    public static String runCommand(String command) {
        StringBuilder output = new StringBuilder();
        if (StringUtils.isBlank(command)) {
            return output.toString();
        }
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), decodeString("", 0x35)));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!StringUtils.isBlank(line)) {
                    if (output.length() > 0) {
                        output.append(decodeString("", 0x42));
                    }
                    output.append(line);
                }
            }
        } catch (IOException e) {
        } finally {
            if (process != null) {
                try {
                    process.waitFor();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                process.destroy();
            }
        }
        return output.toString();
    }

    /**
     * Query package info, return null if it cannot be obtained.
     */
    public static PackageInfo findPackageInfo(PackageManager pm, String packageName) {
        try {
            return pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMacAddress() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface nif : interfaces) {
                    if (nif.getName().equalsIgnoreCase(decodeString("", 0x5a))) {
                        byte[] mac = nif.getHardwareAddress();
                        if (mac == null) {
                            return "";
                        }
                        StringBuilder sb = new StringBuilder();
                        for (byte b : mac) {
                            sb.append(String.format(decodeString("", 0x04), b));
                        }
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        return sb.toString().toLowerCase();
                    }
                }
            } catch (Exception e) {
            }
        }
        return "";
    }

    public static boolean isDebuggable(Context context) {
        return context.getApplicationInfo() != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }


    public static String decodeString(String encoded, int key) {
        String defaultResult = "";
        try {
            byte[] buf = new byte[encoded.length() / 2];
            char[] chars = encoded.toCharArray();

            for (int i = 0; i < buf.length; i++) {
                buf[i] = (byte) (("".indexOf(chars[i * 2]) << 4)
                        | "".indexOf(chars[i * 2 + 1]));
            }

            byte keyByte = (byte) (key ^ 0x4a);
            buf[0] = (byte) (buf[0] ^ 0x5c);
            byte prevByte = buf[0];

            for (int i = 1; i < buf.length; i++) {
                byte currByte = buf[i];
                buf[i] = (byte) (buf[i] ^ prevByte ^ keyByte);
                prevByte = currByte;
            }

            return new String(buf, "");
        } catch (Exception e) {
            e.printStackTrace();
            return defaultResult;
        }
    }
}
