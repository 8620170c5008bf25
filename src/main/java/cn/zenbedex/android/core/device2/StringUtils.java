package cn.zenbedex.android.core.device2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern pattern = Pattern.compile(decryptString("", 20));

    public static String intToIp(int ip) {
        return (0xFF & ip) + decryptString("", 96) + (0xFF & ip >> 8) + decryptString("", 97)
                + (0xFF & ip >> 16) + decryptString("", 38) + (0xFF & ip >> 24);
    }

    public static String prefixToMask(int prefixLength) {
        int mask = prefixLength == 0 ? 0 : -1 << 32 - prefixLength;
        return (mask >> 24 & 0xFF)
                + decryptString("", 59)
                + (mask >> 16 & 0xFF)
                + decryptString("", 3)
                + (mask >> 8 & 0xFF)
                + decryptString("", 61)
                + (mask & 0xFF);
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            int j = bytes.length;
            StringBuffer buffer = new StringBuffer(j);
            int k = bytes.length;
            for (int i = 0; ; i++) {
                if (i >= k)
                    // drop the separator appended after the last byte
                    return String.valueOf(buffer.substring(0, buffer.length() - 1));
                String str = Integer.toHexString(bytes[i] & 0xFF);
                if (str.length() == 1) {
                    buffer.append(decryptString("", 86));
                    buffer.append(str);
                } else {
                    buffer.append(str);
                }
                buffer.append(decryptString("", 55));
            }
        }
        return "";
    }

    public static boolean isBlank(String source) {
        boolean blank = true;
        if (source != null)
            if ("".equals(source.trim()))
                blank = true;
            else if (source.length() != 0)
                blank = false;
        return blank;
    }

    public static boolean allBlank(String... source) {
        if (source == null)
            return true;
        for (String str : source) {
            if (str != null && !"".equals(str) && str.length() > 0)
                return false;
        }
        return true;
    }

    public static List split(String source, String regex) {
        List list = new ArrayList();
        if ((source != null) && (source.length() != 0)) {
            if ((regex == null) || (regex.length() == 0)) {
                list.add(source);
                return list;
            }
            if (source.equals(regex))
                return list;
            while (true) {
                int i = source.indexOf(regex);
                if (i == -1) {
                    if (!isBlank(source))
                        list.add(source);
                    return list;
                }
                if (i == 0) {
                    source = source.substring(i + regex.length());
                    continue;
                }
                list.add(source.substring(0, i));
                source = source.substring(i + regex.length());
            }
        }
        return list;
    }

    public static boolean matchesPattern(String source) {
        return pattern.matcher(source).matches();
    }

    public static String decryptString(String hex, int key) {
        String decryptData = "";

        try {
            int keyValue = 0x47;
            int i = hex.length() / 2;
            char[] charArray = hex.toCharArray();
            byte[] bArray = new byte[i];
            int n = 0;
            int l = 0;
            while (n < i) {
                l = n * 2;
                int first = "".indexOf(charArray[l]) << 4;
                bArray[n] = (byte) (first | "".indexOf(charArray[l + 1]));
                n++;
            }
            byte newKey = (byte) (key ^ keyValue);
            bArray[0] ^= 12;
            byte oldKey = bArray[0];
            for (int j = 1; j < i; j++) {
                byte k = bArray[j];
                bArray[j] = (byte) (oldKey ^ bArray[j] ^ newKey);
                oldKey = k;
            }
            decryptData = new String(bArray, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptData;
    }

}
