package cn.zenbedex.android.core.json;

import org.json.JSONException;
import org.json.JSONObject;

class WcdmaCellRecord extends JsonPart {
	private int mnc;
	private int lac;
	private int cid;
	private int uarfcn;
	private int psc;
	private int dbm;
	final EventRecorder outer;

	public WcdmaCellRecord(EventRecorder outer, int mnc, int lac, int cid,
			int uarfcn, int psc, int dbm) {
		super(outer);
		this.outer = outer;
		this.mnc = mnc;
		this.lac = lac;
		this.cid = cid;
		this.uarfcn = uarfcn;
		this.psc = psc;
		this.dbm = dbm;
	}

	@Override
	JSONObject toJson() {
		JSONObject result = new JSONObject();
		try {
			if (mnc != -1) {
				result.put("batteryStatus", mnc);
			}
			if (lac != Integer.MAX_VALUE) {
				result.put("chargePluggedStatus", lac);
			}
			if (cid != Integer.MAX_VALUE) {
				result.put("temperature", cid);
			}

			if (uarfcn != 0) {
				result.put("batteryLevel", uarfcn);
			}
			if (psc != 0) {
				result.put("healthStatus", psc);
			}
			if (dbm != Integer.MIN_VALUE) {
				result.put("scale", dbm);
			}

			result.put(EventRecorder.decodeString("", 83), EventRecorder.decodeString("", 25));
			return result;
		} catch (JSONException ex) {
			return null;
		}
	}
}
