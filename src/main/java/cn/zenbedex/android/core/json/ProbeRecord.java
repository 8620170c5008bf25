package cn.zenbedex.android.core.json;

import org.json.JSONException;
import org.json.JSONObject;

class ProbeRecord extends JsonPart {

    final EventRecorder decoder;
    private int index;
    private int total;
    private int size;
    private int flags;
    private int limit;
    private int offset;

    public ProbeRecord(final EventRecorder decoder, final int index, final int total, final int size, int flags, int limit, int offset) {
        super(decoder);
        this.decoder = decoder;
        this.index = index;
        this.total = total;
        this.size = size;
        this.flags = flags;
        this.limit = limit;
        this.offset = offset;
    }

    // Optional values are left out when they hold their "unset" marker.
    @Override
    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (index != -1) {
                json.put("index", index);
            }
            json.put("total", total);
            json.put("size", size);
            if (flags != 0) {
                json.put("flags", flags);
            }
            if (limit != 0) {
                json.put("limit", limit);
            }
            if (offset != Integer.MIN_VALUE) {
                json.put("offset", offset);
            }
            json.put(EventRecorder.decodeString("", 35), EventRecorder.decodeString("", 7));
        } catch (JSONException e) {
            json = null;
        }
        return json;
    }
}
