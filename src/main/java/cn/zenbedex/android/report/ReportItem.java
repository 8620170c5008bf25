package cn.zenbedex.android.report;

import android.text.TextUtils;

import cn.zenbedex.android.service.InfoSource;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportItem {
    public String sourceId;
    public String payload;

    public String sessionId;
    public String kind;
    public String errorMessage;
    public String extra;
    public long timestamp;

    private ReportItem(InfoSource source, long timestamp) {
        this.sourceId = source.getPrimaryId();
        this.payload = source.getTokenId();
        this.sessionId = source.getSecondaryId();
        this.kind = source.getClass().getSimpleName().replace(decode("", 89), "").toUpperCase();
        this.errorMessage = source.getExtraInfo();
        this.extra = source.getLog();
        this.timestamp = timestamp;
    }

    private ReportItem(String text, long timestamp) {
        this.extra = text;
        this.timestamp = timestamp;
    }

    static ReportItem ofText(String text, long timestamp) {
        return new ReportItem(text, timestamp);
    }

    static ReportItem ofCollector(InfoSource source, long timestamp) {
        return new ReportItem(source, timestamp);
    }

    boolean isEmpty() {
        return sourceId == null && payload == null && sessionId == null
                && TextUtils.isEmpty(errorMessage) && TextUtils.isEmpty(extra);
    }

    /**
     * 收到有效采集信息
     *
     * @return
     */
    boolean hasData() {
        return sourceId != null || payload != null || sessionId != null;
    }

    public JSONObject toJson() {
        if (isEmpty())
            return null;
        try {
            JSONObject json = new JSONObject();
            json.put("sourceId", sourceId);
            json.put("payload", payload);
            json.put("sessionId", sessionId);
            json.put("kind", kind);
            json.put("errorMessage", errorMessage);
            json.put("extra", extra);
            json.put("timestamp", timestamp);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decode(String encoded, int key) {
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
        byte keyByte = (byte) (key ^ 93);
        data[0] = (byte) (data[0] ^ 86);
        byte previous = data[0];

        for (int n = 1; n < data.length; ++n) {
            byte current = data[n];
            data[n] = (byte) (previous ^ data[n] ^ keyByte);
            previous = current;
        }

        return data;
    }

}
