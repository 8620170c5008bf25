package cn.zenbedex.android.core.device2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 已安装应用检测器 - 检测设备上安装了多少个指定应用
 */
public class RiskAppDetector {

    // 包名列表
    private static final String monitoredPackage1 = decodeString("", 0x73);
    private static final String monitoredPackage2 = decodeString("",
            0x58);
    private static final String monitoredPackage3 = decodeString("", 0x69);
    private static final String monitoredPackage4 = decodeString("",
            0x53);
    private static final String monitoredPackage5 = decodeString("", 0x2f);

    private static final String[] monitoredPackages = {
        monitoredPackage1, monitoredPackage2, monitoredPackage3, monitoredPackage4, monitoredPackage5
    };

    /**
     * 检测列表中的应用是否至少安装了3个
     * @param packageManager 包管理器
     * @return 已安装数量是否不少于3
     */
    public static boolean hasSuspiciousPackages(PackageManager packageManager) {
        int detectedCount = 0;
        for (String packageName : monitoredPackages) {
            PackageInfo packageInfo = SystemUtils.findPackageInfo(packageManager, packageName);
            if (packageInfo != null) {
                detectedCount++;
            }
        }
        return detectedCount >= 3;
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

            byte keyByte = (byte) (key ^ 0);
            buf[0] = (byte) (buf[0] ^ 7);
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
