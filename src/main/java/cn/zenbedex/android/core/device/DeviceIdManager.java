package cn.zenbedex.android.core.device;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import cn.zenbedex.android.core.O0o0o0o0o;
import cn.zenbedex.android.core.RootConfig;
import cn.zenbedex.android.core.crypto.Decryptor;
import cn.zenbedex.android.core.device2.PrefsHelper;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class DeviceIdManager {
    static Map idCounts;
    private static final String prefKey = "deviceId";
    private static final String fileName = "deviceId";
    private static int errorFlags = 0;
    private static String deviceId = null;

    // Picks the most frequent id among the stored copies, or creates a new one if none is usable.
    public static String generateId(Context context) {
        errorFlags = 0;
        String[] rawIds = {"", readPrefId(context), readFileId(context), readExternalId(context)};
        for (int i = 1; i < 4; i++) {
            String rawId = rawIds[i];
            if (rawId == null || rawId.length() == 0) {
                errorFlags |= 1 << i;
            }
        }
        String[] tdIds = new String[4];
        tdIds[1] = encryptPart(1, rawIds[1]);
        tdIds[2] = encryptPart(2, rawIds[2]);
        tdIds[3] = encryptPart(3, rawIds[3]);
        if (cn.zenbedex.android.core.device2.StringUtils.allBlank(tdIds)) {
            String sessionId = createSessionId();
            Thread inner = new Thread(new DeviceIdSaveTask(context, sessionId));
            inner.setName(decode("", 62));
            inner.start();
            return sessionId;
        }
        DeviceIdManager.idCounts =  new HashMap();
        for (String id : tdIds) {
            if (!TextUtils.isEmpty(id) && !decode("", 87).equals(id)) {
                if (DeviceIdManager.idCounts.containsKey(id)) {
                    DeviceIdManager.idCounts.put(id, ( (Integer) DeviceIdManager.idCounts.get(id)) + 1);
                } else {
                    DeviceIdManager.idCounts.put(id, 1);
                }
            }
        }
        Map tmap = new TreeMap(new FrequencyComparator());
        tmap.putAll(DeviceIdManager.idCounts);
        String generatedId = (String) ((TreeMap) tmap).firstKey();
        Thread t = new Thread(new DeviceIdSaveTask(context, generatedId));
        t.setName(decode("", 93));
        t.start();
        if (tdIds[1] != null && !generatedId.equals(tdIds[1])) {
            errorFlags |= 1 << 9;
        }
        if (tdIds[2] != null && !generatedId.equals(tdIds[2])) {
            errorFlags |= 1 << 10;
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(tdIds[1])) {
            sb.append(tdIds[1]);
        }
        sb.append(decode("", 104));
        if (!TextUtils.isEmpty(tdIds[2])) {
            sb.append(tdIds[2]);
        }
        sb.append(decode("", 108));
        if (!TextUtils.isEmpty(tdIds[3])) {
            sb.append(tdIds[3]);
        }
        deviceId = sb.toString();
        return generatedId;
    }

    static int getErrorFlags() {
        return errorFlags;
    }

    private static String createSessionId() {
        O0o0o0o0o.o0ooo0oo0oo0o = UUID.randomUUID().toString();
        HelperJNI.exprot(2, 0);
        return O0o0o0o0o.o0o0oo;
    }

    static String decryptPart(int part, String rawId) {
        HelperJNI.exprot(3, part);
        if (O0o0o0o0o.o0OOO0ooo0o == null) {
            HelperJNI.exprot(3, part);
        }
        if (O0o0o0o0o.o0OOO0ooo0o == null) {
            return null;
        }
        if (rawId == null) {
            return null;
        }
        String result = null;
        try {
            byte[] returnArr = rawId.getBytes("UTF-8");
            byte[] pwd = O0o0o0o0o.o0OOO0ooo0o.getBytes("UTF-8");
            returnArr = Decryptor.decrypt(returnArr, pwd);
            result = new String(returnArr, "UTF-8");
        } catch (Exception e) {
        }
        return result;
    }

    private static String encryptPart(int idPart, String rawId) {
        HelperJNI.exprot(3, idPart);
        if (O0o0o0o0o.o0OOO0ooo0o == null) {
            HelperJNI.exprot(3, idPart);
        }
        if (O0o0o0o0o.o0OOO0ooo0o == null) {
            return null;
        }
        if (TextUtils.isEmpty(rawId)) {
            return null;
        }
        String result = null;
        try {
            byte[] returnArr = rawId.getBytes("UTF-8");
            byte[] pwd = O0o0o0o0o.o0OOO0ooo0o.getBytes("UTF-8");
            returnArr = Decryptor.encrypt(returnArr, pwd);
            result = new String(returnArr, "UTF-8");
        } catch (Exception e) {
            errorFlags = (16 << idPart) | errorFlags;
        }
        return result;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    private static String readPrefId(Context context) {
        String d = (String) PrefsHelper.readDefault(context, prefKey, "");
        if (d.equals("")) {
            return null;
        }
        return d;
    }

    static void savePrefId(Context context, String id) {
        PrefsHelper.saveString(context, prefKey, id);
    }

    private static String readFileId(Context context) {
        return readFile(new File(context.getFilesDir().getAbsolutePath(), fileName));
    }

    static void saveFileId(Context context, String id) {
        writeFile(new File(context.getFilesDir().getAbsolutePath(), fileName), id);
    }

    private static String readExternalId(Context context) {
        String path;
        if (Build.VERSION.SDK_INT >= 29) {
            File file = context.getExternalFilesDir(null);
            if (file == null) {
                return null;
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            path = file.getAbsolutePath();
            return HelperJNI.tdread(path, 10, 1);
        }
        String state = Environment.getExternalStorageState();
        path = decode("", 21);
        if ("".equals(state)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return HelperJNI.tdread(path, 10, 1);
    }

    static void saveExternalId(Context context, String id) {
        String path;
        if (Build.VERSION.SDK_INT >= 29) {
            File file = context.getExternalFilesDir(null);
            if (file == null) {
                return;
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            path = file.getAbsolutePath();
            HelperJNI.tdwrite(path, 10, 1, id);
            return;
        }
        String state = Environment.getExternalStorageState();
        path = decode("", 18);
        if ("".equals(state)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        if (cn.zenbedex.android.core.device2.PermissionUtils.hasPermission(context, "")) {
            if (!TextUtils.isEmpty(RootConfig.tempDir)) {
                File root = new File(RootConfig.tempDir);
                if (root.exists() && root.isDirectory() && root.canRead() && root.canExecute()) {
                    HelperJNI.tdwrite(path, 10, 1, id);
                    return;
                }
            }
            HelperJNI.tdwrite(path, 10, 1, id);
        }
    }

    private static String readFile(File file) {
        try {
            if (file.exists() && file.canRead()) {
                FileInputStream fis = new FileInputStream(file);
                byte[] b = new byte[1024];
                int bytesRead = fis.read(b);
                fis.close();
                if (bytesRead == -1) {
                    return null;
                }
                return new String(b, 0, bytesRead, "UTF-8");
            }
        } catch (Exception e) {
        }
        return null;
    }

    private static boolean writeFile(File file, String id) {
        try {
            File dir = new File(file.toString());
            if (!dir.exists()) {
                dir.createNewFile();
            }
            if (file.canWrite()) {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    if (id == null) {
                        return false;
                    }
                    fos.write(id.getBytes("UTF-8"));
                } finally {
                    fos.close();
                }
                if (cn.zenbedex.android.core.device2.PermissionUtils.isAtLeastSdk(9)) {
                    if (!file.setReadable(true, false)) {
                        Runtime.getRuntime().exec(decode("", 79) + file.getAbsolutePath());
                    }
                    return true;
                }
                String h = decode("", 3);
                Class[] formals = new Class[2];
                formals[0] = Boolean.TYPE;
                formals[1] = Boolean.TYPE;
                file.getClass().getMethod(h, formals).invoke(file, new Object[]{true, false});
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    // Decodes a hex-encoded, xor-chained string using the given key.
    public static String decode(String s, int key) {
        String str1 = "";
        try {
            int length = s.length() / 2;
            char[] xxx = s.toCharArray();
            byte[] buf = new byte[length];
            int a = 0;
            for (int i = 0; i < length; i++) {
                buf[i] = (byte) ("".indexOf(xxx[a + 1]) | ("".indexOf(xxx[a]) << 4));
                a += 2;
            }
            byte ss = (byte) (key ^ 0x1f);
            byte temp;
            byte temp2;
            buf[0] = (byte) (buf[0] ^ 0x58);
            temp2 = buf[0];
            for (int i = 1; i < length; i++) {
                temp = buf[i];
                buf[i] = (byte) (buf[i] ^ temp2 ^ ss);
                temp2 = temp;
            }
            str1 = new String(buf, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return str1;
    }
}
