package cn.zenbedex.android.core.strings;

import cn.zenbedex.android.shell.settings.Constants;

public class StringDecoder {
    public static final String firstText = decodeString("", 0);
    public static final String fourthText = decodeString("",68);
    public static final String fifthText = decodeString("", 56);
    public static final String secondText = decodeString("",71);
    public static final String thirdText = decodeString("",79);
    public static final String sdkVersion = Constants.VERSION;
    public static final String sixthText = decodeString("",97);
    public static final String sdkName = "FMAgent";
    // where the profile goes: the domain plus this path, else the sandbox or production URL (unset here)
    public static String path = "/";
    public static String sandboxUrl = null;
    public static String productionUrl = null;


    public static String decodeString(String encoded, int key) {
        String result;
        try {
            String table = "";
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];

            for (int n = 0; n < bytes.length; ++n) {
                bytes[n] = (byte) ((table.indexOf(chars[n * 2]) << 4) | table.indexOf(chars[n * 2 + 1]));
            }

            result = new String(decrypt(bytes, key), "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return result;
    }

    private static byte[] decrypt(byte[] data, int key) {
        byte keyByte = (byte) (key ^ 7);
        data[0] = (byte) (data[0] ^ 82); //掩码
        byte previous = data[0];

        for (int n = 1; n < data.length; ++n) {
            byte current = data[n];
            data[n] = (byte) (previous ^ data[n] ^ keyByte);
            previous = current;
        }

        return data;
    }

}
