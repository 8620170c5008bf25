package cn.zenbedex.android.report;

import android.text.TextUtils;

import cn.zenbedex.android.service.InfoSource;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportItem {
    public String primaryId;
    public String tokenId;

    public String secondaryId;
    public String kind;
    public String extraInfo;
    public String log;
    public long timestamp;

    private ReportItem(InfoSource source, long timestamp) {
        this.primaryId = source.getPrimaryId();
        this.tokenId = source.getTokenId();
        this.secondaryId = source.getSecondaryId();
        this.kind = source.getClass().getSimpleName().replace(decode("", 89), "").toUpperCase();
        this.extraInfo = source.getExtraInfo();
        this.log = source.getLog();
        this.timestamp = timestamp;
    }

    private ReportItem(String text, long timestamp) {
        this.log = text;
        this.timestamp = timestamp;
    }

    static ReportItem ofText(String text, long timestamp) {
        return new ReportItem(text, timestamp);
    }

    static ReportItem ofCollector(InfoSource source, long timestamp) {
        return new ReportItem(source, timestamp);
    }

    boolean isEmpty() {
        return primaryId == null && tokenId == null && secondaryId == null
                && TextUtils.isEmpty(extraInfo) && TextUtils.isEmpty(log);
    }

    /**
     * 收到有效采集信息
     *
     * @return
     */
    boolean hasData() {
        return primaryId != null || tokenId != null || secondaryId != null;
    }

    public JSONObject toJson() {
        if (isEmpty())
            return null;
        try {
            JSONObject json = new JSONObject();
            json.put("sourceId", primaryId);
            json.put("payload", tokenId);
            json.put("sessionId", secondaryId);
            json.put("kind", kind);
            json.put("errorMessage", extraInfo);
            json.put("extra", log);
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
