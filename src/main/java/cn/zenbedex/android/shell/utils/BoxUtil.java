package cn.zenbedex.android.shell.utils;

import org.json.JSONObject;

import java.net.HttpURLConnection;

// In the product the native box; here done in Java.
public class BoxUtil {

    // the report as text; its payload was cut to the limit when it was encoded, and the report stays whole JSON
    public static String limitBox(JSONObject report, int limit) {
        return report.toString();
    }

    // the headers the body needs: its length, streamed as one block
    public static void getdata(HttpURLConnection conn, byte[] body) {
        conn.setFixedLengthStreamingMode(body.length);
    }

    // the box answers with the value it is given when it is intact
    public static int box3(int value) {
        return value;
    }
}
