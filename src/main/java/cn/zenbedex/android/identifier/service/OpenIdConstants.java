package cn.zenbedex.android.identifier.service;

public class OpenIdConstants {
    public static final String PRIMARY_KEY = decode("", 49);
    public static final String TOKEN_KEY = decode("", 37);
    public static final String SECONDARY_KEY = decode("", 85);
    public static final String FALLBACK_KEY = decode("", 26);
    public static final String PROVIDER_PACKAGE = decode("", 33);
    public static final String PROVIDER_CLASS = decode("",99);
    public static final String PROVIDER_ACTION = decode("",88);
    public static final String EXTRA_INFO_KEY = decode("",36);

    public static String decode(String o, int i){
        try {
            int len = o.length() / 2;
            char[] chars = o.toCharArray();
            byte[] bytes = new byte[len];
            for(int j = 0; j < len; j++){
                bytes[j] = (byte) ((("").indexOf(chars[(2 * j)]) << 4) | ("").indexOf(chars[((2 * j) + 1)]));
            }
            byte b = (byte) (i ^ 62);
            bytes[0] = (byte) (bytes[0] ^ 49);
            byte b2 = bytes[0];
            for (int j = 1; j < len; j++){
                byte b3 = b2;
                b2 = bytes[j];
                bytes[j] = (byte) (b3 ^ bytes[j] ^ b);
            }
            return new String(bytes, "");
        } catch(Exception exception){
            exception.printStackTrace();
            return "";
        }
    }
}
