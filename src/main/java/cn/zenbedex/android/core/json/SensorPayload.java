package cn.zenbedex.android.core.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 传感器payload。
 */
public class SensorPayload extends Describable {

    private static final String metaKey = "meta";
    private static final String valuesKey = "values";

    private JSONObject meta;
    private JSONObject values = new JSONObject();

    public void setValues(float x, float y, float z) {
        try {
            values.put("x", x);
            values.put("y", y);
            values.put("z", z);
        } catch (JSONException e) {

        }
    }

    @Override
    public String describe() {
        JSONObject json = new JSONObject();
        try {
            json.put(metaKey, meta);
            json.put(valuesKey, values);
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }

    public static String decodeString(String s, int seed) {
        try {
            int length = s.length() / 2;
            char[] stringChar = s.toCharArray();
            byte array[] = new byte[length];
            for (int i = 0; i < length; i++) {
                array[i] = (byte) (("".indexOf(stringChar[i * 2]) << 4) | ("".indexOf(stringChar[i * 2 + 1])));
            }
            byte ikey = (byte) (seed ^ 2);
            array[0] = (byte) (array[0] ^ 115);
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
