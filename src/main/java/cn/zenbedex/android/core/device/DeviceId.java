package cn.zenbedex.android.core.device;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

import cn.zenbedex.android.core.device2.PermissionUtils;
import cn.zenbedex.android.core.device2.PrefsHelper;
import cn.zenbedex.android.core.device2.StringUtils;
import cn.zenbedex.android.core.crypto.Decryptor;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class DeviceId {

    private static final String settingsKey = decodeString("", 7);
    private static final String fallbackKey = decodeString("", 109);
    private static final String prefKey = decodeString("", 25);

    private static final String storageKey = decodeString("", 13);

    // each prefix is the decryption key of one source and the expected start of its decrypted value
    private static final String prefix0 = "prefix00";
    private static final String prefix1 = "prefix01";
    private static final String prefix2 = "prefix02";
    private static final String prefix3 = "prefix03";

    /**
     * 读取设备ID。
     *
     * @param context Android Context.
     * @return deviceId
     */
    public static String getDeviceId(Context context) {

        final String id1 = readSettingsValue(context);

        final String fallback;
        fallback = getFallbackValue(context);

        String deviceId = "";
        final String[] ids = new String[4];
        ids[0] = stripPrefix(readPrefixed(id1, 0),0);
        ids[1] = stripPrefix(readPrefixed(fallback, 1),1);
        ids[2] = stripPrefix(readPrefixed(readFromWritableDirs(storageKey), 2),2);
        ids[3] = stripPrefix(readPrefixed(readExternalStorageValue(storageKey), 3),3);

        for (int i = 0; i < ids.length; i++) {
            deviceId = ids[i];
            if (!StringUtils.isBlank(deviceId)) {
                break;
            }
        }

        if (StringUtils.isBlank(deviceId)) {
            deviceId = (String) PrefsHelper.readValue(context, prefKey, fallbackKey, "");
        }

        return deviceId;
    }

    private static String stripPrefix(String id, int index) {
        if (id == null) {
            return "";
        }
        switch (index) {
            case 0:
                if (id.startsWith(prefix0)) {
                    return id.substring(8);
                } else {
                    return "";
                }
            case 1:
                if (id.startsWith(prefix1)) {
                    return id.substring(8);
                } else {
                    return "";
                }
            case 2:
                if (id.startsWith(prefix2)) {
                    return id.substring(8);
                } else {
                    return "";
                }
            case 3:
                if (id.startsWith(prefix3)) {
                    return id.substring(8);
                } else {
                    return "";
                }
            default:
                return "";
        }
    }

    private static String readPrefixed(String id, int index) {
        if (StringUtils.isBlank(id)) {
            return "";
        }
        switch (index) {
            case 0:
                return Decryptor.decryptWithSeed(id, prefix0);
            case 1:
                return Decryptor.decryptWithSeed(id, prefix1);
            case 2:
                return Decryptor.decryptWithSeed(id, prefix2);
            case 3:
                return Decryptor.decryptWithSeed(id, prefix3);
            default:
                return "";
        }
    }

    private static String getFallbackValue(Context context) {
        return (String) PrefsHelper.readDefault(context, settingsKey, "");
    }

    private static String readSettingsValue(Context context) {

        String value = "";

        if (PermissionUtils.hasPermission(context, "")) {
            value = Settings.System.getString(context.getContentResolver(), settingsKey);
        }

        return value != null ? value : "";
    }

    private static String readExternalStorageValue(String sFileName) {
        String uuid = "";
        String sStorageStatus = Environment.getExternalStorageState();

        if ("".equals(sStorageStatus)) {
            final File file = Environment.getExternalStorageDirectory();
            uuid = readFileText(new File(file, sFileName));
        }

        return uuid;
    }

    private static String readFileText(File directory) {
        String result = "";
        try {
            if (directory.exists() && directory.canRead()) {
                FileInputStream fis = new FileInputStream(directory);
                byte[] buffer = new byte[1024];
                int len = fis.read(buffer);
                fis.close();
                if (len > 0) {
                    result = new String(buffer, 0, len, decodeString("", 10));
                }
            }
        } catch (IOException e) {

        }
        return result;
    }

    private static String readFromWritableDirs(String sFileName) {

        String uuid = "";

        final String sDownLoadPath = decodeString("", 91);
        File fPath = new File(sDownLoadPath);
        if (fPath.canWrite()) {
            uuid = readFileText(new File(fPath, sFileName));
            if (!StringUtils.isBlank(uuid)) {
                return uuid;
            }

        }


        String sPath = decodeString("", 0);
        String[] sTemp = HelperJNI.td_listfiles(sPath, 10);

        if (sTemp == null) {
            return "";
        }

        for (int i = 0; i < sTemp.length; i++) {
            if (sTemp[i] != null) {
                fPath = new File(sTemp[i]);

                if (decodeString("", 92).equals(fPath.getAbsolutePath())) {
                    continue;
                }

                if (fPath.canWrite()) {
                    uuid = readFileText(new File(fPath, sFileName));
                    if (!StringUtils.isBlank(uuid)) {
                        return uuid;
                    }
                }

                String[] sSubTemp = HelperJNI.td_listfiles(fPath.getAbsolutePath(), 10);
                if (sSubTemp == null) {
                    continue;
                }

                for (int j = 0; j < sSubTemp.length; j++) {
                    if (sSubTemp[j] != null) {
                        fPath = new File(sSubTemp[j]);
                        if (fPath.canWrite()) {
                            uuid = readFileText(new File(fPath, sFileName));
                            if (!StringUtils.isBlank(uuid)) {
                                return uuid;
                            }
                        }
                    } else {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        return uuid;
    }

    public static String decodeString(String s, int seed) {
        try {
            int length = s.length() / 2;
            char[] stringChar = s.toCharArray();
            byte array[] = new byte[length];
            for (int i = 0; i < length; i++) {
                array[i] = (byte) (("".indexOf(stringChar[i * 2]) << 4) | ("".indexOf(stringChar[i * 2 + 1])));
            }
            byte ikey = (byte) (seed ^ 101);
            array[0] = (byte) (array[0] ^ 2);
            byte shdow = array[0];
            for (int i = 1; i < length; i++) {
                byte temp = array[i];
                array[i] = (byte) (shdow ^ array[i] ^ (byte) ikey);
                shdow = temp;
            }

            return new String(array, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
