package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写辅助工具。
 */
public class PrefsHelper {

    private static final String defaultPrefsName = decodeString("", 0x51);

    private static void putTyped(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        }
    }

    public static void saveStringTo(Context context, String storeName, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit();
        putTyped(editor, key, value);
        editor.commit();
    }

    public static void saveString(Context context, String key, String value) {
        saveStringTo(context, defaultPrefsName, key, value);
    }

    public static void saveLong(Context context, String key, long value) {
        SharedPreferences prefs = context.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    private static Object readTyped(SharedPreferences prefs, String key, Object def) {
        Object result = null;
        if (def instanceof Boolean) {
            result = prefs.getBoolean(key, (Boolean) def);
        } else if (def instanceof Integer) {
            result = prefs.getInt(key, (Integer) def);
        } else if (def instanceof Float) {
            result = prefs.getFloat(key, (Float) def);
        } else if (def instanceof Long) {
            result = prefs.getLong(key, (Long) def);
        } else if (def instanceof String) {
            result = prefs.getString(key, (String) def);
        }
        return result;
    }

    public static Object readValue(Context context, String storeName, String key, Object def) {
        SharedPreferences prefs = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        return readTyped(prefs, key, def);
    }

    public static Object readDefault(Context context, String key, Object def) {
        return readValue(context, defaultPrefsName, key, def);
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

            byte keyByte = (byte) (key ^ 0x47);
            buf[0] = (byte) (buf[0] ^ 17);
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
