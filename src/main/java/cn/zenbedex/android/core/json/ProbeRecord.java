package cn.zenbedex.android.core.json;

import org.json.JSONException;
import org.json.JSONObject;

class ProbeRecord extends JsonPart {

    final Decoder decoder;
    private int index;
    private int total;
    private int size;
    private int flags;
    private int limit;
    private int offset;

    public ProbeRecord(final Decoder decoder, final int index, final int total, final int size, int flags, int limit, int offset) {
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
                json.put(Decoder.decrypt("", 53), index);
            }
            json.put(Decoder.decrypt("", 124), total);
            json.put(Decoder.decrypt("", 35), size);
            if (flags != 0) {
                json.put(Decoder.decrypt("", 70), flags);
            }
            if (limit != 0) {
                json.put(Decoder.decrypt("", 57), limit);
            }
            if (offset != Integer.MIN_VALUE) {
                json.put(Decoder.decrypt("", 88), offset);
            }
            json.put(Decoder.decrypt("", 35), Decoder.decrypt("", 7));
        } catch (JSONException e) {
            json = null;
        }
        return json;
    }
}
