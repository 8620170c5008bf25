package cn.zenbedex.android.core.json;

import org.json.JSONException;
import org.json.JSONObject;

class GsmCellRecord extends JsonPart {

    final EventRecorder owner;
    private int mnc;
    private int lac;
    private int cid;
    private int arfcn;
    private int bsic;
    private int dbm;

    public GsmCellRecord(final EventRecorder owner, final int mnc, final int lac, final int cid, int arfcn, int bsic, int dbm) {
        super(owner);
        this.owner = owner;
        this.mnc = mnc;
        this.lac = lac;
        this.cid = cid;
        this.arfcn = arfcn;
        this.bsic = bsic;
        this.dbm = dbm;
    }

    // Optional values are left out when they hold their "unset" marker.
    @Override
    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (mnc != -1) {
                json.put("index", mnc);
            }
            json.put("total", lac);
            json.put("size", cid);
            if (arfcn != 0) {
                json.put("flags", arfcn);
            }
            if (bsic != 0) {
                json.put("limit", bsic);
            }
            if (dbm != Integer.MIN_VALUE) {
                json.put("offset", dbm);
            }
            json.put(EventRecorder.decodeString("", 35), EventRecorder.decodeString("", 7));
        } catch (JSONException e) {
            json = null;
        }
        return json;
    }
}
