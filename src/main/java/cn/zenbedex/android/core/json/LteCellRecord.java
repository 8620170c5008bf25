package cn.zenbedex.android.core.json;

import org.json.JSONException;
import org.json.JSONObject;

// A type 2 (LTE cell) record; the values EventRecorder pads with are left out.
class LteCellRecord extends JsonPart {

    final EventRecorder owner;
    private int mnc;
    private int tac;
    private int ci;
    private int earfcn;
    private int pci;
    private int dbm;

    public LteCellRecord(EventRecorder eventRecorder, int mnc, int tac, int ci, int earfcn, int pci, int dbm) {
        super(eventRecorder);
        this.owner = eventRecorder;
        this.mnc = mnc;
        this.tac = tac;
        this.ci = ci;
        this.earfcn = earfcn;
        this.pci = pci;
        this.dbm = dbm;
    }

    @Override
    JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (mnc != -1) {
                jsonObject.put("mnc", mnc);
            }
            jsonObject.put("tac", tac);
            jsonObject.put("ci", ci);
            if (earfcn != 0) {
                jsonObject.put("earfcn", earfcn);
            }
            if (pci != 0) {
                jsonObject.put("pci", pci);
            }
            if (dbm != Integer.MIN_VALUE) {
                jsonObject.put("dbm", dbm);
            }
            jsonObject.put("type", "lte");
        } catch (JSONException e) {
            return null;
        }
        return jsonObject;
    }
}
