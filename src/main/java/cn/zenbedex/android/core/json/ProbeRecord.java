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
                json.put(EventRecorder.decodeString("", 53), index);
            }
            json.put(EventRecorder.decodeString("", 124), total);
            json.put(EventRecorder.decodeString("", 35), size);
            if (flags != 0) {
                json.put(EventRecorder.decodeString("", 70), flags);
            }
            if (limit != 0) {
                json.put(EventRecorder.decodeString("", 57), limit);
            }
            if (offset != Integer.MIN_VALUE) {
                json.put(EventRecorder.decodeString("", 88), offset);
            }
            json.put(EventRecorder.decodeString("", 35), EventRecorder.decodeString("", 7));
        } catch (JSONException e) {
            json = null;
        }
        return json;
    }
}
