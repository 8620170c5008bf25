package cn.zenbedex.android.core.device2;

import android.os.Build;

/**
 * 设备构建信息检测辅助类
 */
public class EmulatorCheck {

    private static final String emulatorBuildName = decodeString("", 32);

    /**
     * 检测 Build.PRODUCT 或 Build.DEVICE 是否等于指定值
     */
    public static boolean isEmulator() {
        String deviceName = Build.PRODUCT;
        String buildName = Build.DEVICE;
        return emulatorBuildName.equals(deviceName) || emulatorBuildName.equals(buildName);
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

            byte keyByte = (byte) (key ^ 0x7f);
            buf[0] = (byte) (buf[0] ^ 0x36);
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
