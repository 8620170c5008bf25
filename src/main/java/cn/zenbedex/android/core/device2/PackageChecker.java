package cn.zenbedex.android.core.device2;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PackageChecker {



    private List names = null;



    public static PackageChecker getInstance() {
        return instance;
    }



    private static final String packageName1 = decodeString("", 34);

    private static final String packageName2 = decodeString("", 56);

    private static final String packageName3 = decodeString("", 116);

    private static final String packageName4 = decodeString("", 124);

    private static final String packageName5 = decodeString("", 36);

    private static final String packageName6 = decodeString("", 10);

    private static final String packageName7 = decodeString("", 11);

    private static final String packageName8 = decodeString("", 35);

    private static final String packageName9 = decodeString("", 65);

    private static final String packageName10 = decodeString("", 5);

    private static final String packageName11 = decodeString("", 59);

    private static final String packageName12 = decodeString("", 73);

    // Must follow the names above: the constructor reads them
    private static final PackageChecker instance = new PackageChecker();

    private PackageChecker() {

        names = new ArrayList();
        names.add(packageName1);
        names.add(packageName2);
        names.add(packageName3);
        names.add(packageName4);
        names.add(packageName5);
        names.add(packageName6);
        names.add(packageName7);
        names.add(packageName8);
        names.add(packageName9);
        names.add(packageName10);
        names.add(packageName11);
        names.add(packageName12);
    }



    public String toJsonIndices(PackageManager pm) {

        JSONArray array = new JSONArray();

        if (names != null) {

            int size = names.size();

            for (int i = 0; i < size; i++) {

                if (SystemUtils.findPackageInfo(pm, (String) names.get(i)) != null) {
                    array.put(i);
                }
            }
        }

        return array.toString();
    }



    public static String decodeString(String hexInput, int flags) {

        try {

            int len = hexInput.length() / 2;

            final char[] chars = hexInput.toCharArray();

            final byte[] data = new byte[len];

            for (int i = 0; i < len; i++) {
                final int pos = i * 2;
                data[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
            }

            byte mask = (byte) (flags ^ 124);

            data[0] = (byte) (data[0] ^ 78);

            byte prev = data[0];

            for (int i = 1; i < len; i++) {

                byte cur = data[i];

                data[i] = (byte) (prev ^ data[i] ^ mask);

                prev = cur;

            }

            return new String(data, "");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }
}
