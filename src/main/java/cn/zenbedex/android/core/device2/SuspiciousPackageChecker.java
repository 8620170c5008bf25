package cn.zenbedex.android.core.device2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 包检测辅助类 - 检测指定包是否已安装，或给定包名是否包含指定子串
 */
public class SuspiciousPackageChecker {

    // 包名与子串
    private static final String pluginPackageName = decodeString("", 0x53);
    private static final String suspiciousSubstring = decodeString("", 0x52);

    /**
     * 指定包已安装，或给定包名包含指定子串时返回 true
     */
    public static boolean isSuspiciousPackage(PackageManager packageManager, String packageName) {
        if (SystemUtils.findPackageInfo(packageManager, pluginPackageName) != null) {
            return true;
        }
        if (!TextUtils.isEmpty(packageName) && packageName.contains(suspiciousSubstring)) {
            return true;
        }
        return false;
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

            byte keyByte = (byte) (key ^ 0x3b);
            buf[0] = (byte) (buf[0] ^ 0x7d);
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
