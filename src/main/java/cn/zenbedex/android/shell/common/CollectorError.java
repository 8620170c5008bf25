package cn.zenbedex.android.shell.common;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The errors met while collecting and uploading, reported with the blackbox.
public class CollectorError {

    public enum TYPE {
        ERROR_SHORT_INTERVAL(1),
        ERROR_GETSERVICE_NULL(2),
        ERROR_TRANSFORM(3),
        ERROR_PROFILE_DELAY(4),
        ERROR_PROFILE_FAILED(5),
        ERROR_ALWAYS_DEMOTION(6),
        ERROR_JSONERROR(7);

        private final int code;

        TYPE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private static final Map errors = new LinkedHashMap();

    public static synchronized void addError(TYPE type, String msg) {
        errors.put(type, msg);
    }

    public static synchronized void addError(TYPE type, JSONObject msg) {
        errors.put(type, msg == null ? null : msg.toString());
    }

    public static synchronized void remove(TYPE type) {
        errors.remove(type);
    }

    // the codes of the recorded errors, comma separated
    public static synchronized String getErrorCode() {
        StringBuilder sb = new StringBuilder();
        for (Iterator it = errors.keySet().iterator(); it.hasNext();) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(((TYPE) it.next()).getCode());
        }
        return sb.toString();
    }

    // the messages of the recorded errors by error name
    public static synchronized String getErrorMsg() {
        JSONObject json = new JSONObject();
        try {
            for (Iterator it = errors.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                json.put(((TYPE) entry.getKey()).name(), entry.getValue());
            }
        } catch (JSONException e) {
        }
        return json.toString();
    }

    // the throwable as JSON: its class, message and stack
    public static JSONObject catchErr(Throwable th) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", th.getClass().getName());
            json.put("msg", th.getMessage());
            JSONArray stack = new JSONArray();
            for (StackTraceElement element : th.getStackTrace()) {
                stack.put(element.toString());
            }
            json.put("stack", stack);
        } catch (JSONException e) {
        }
        return json;
    }
}
