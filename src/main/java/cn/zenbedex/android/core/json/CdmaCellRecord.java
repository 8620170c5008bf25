package cn.zenbedex.android.core.json;

import org.json.JSONException;
import org.json.JSONObject;

class CdmaCellRecord extends JsonPart {

    final EventRecorder owner;
    private int networkId;
    private int systemId;
    private int baseStationId;
    private int latitude;
    private int longitude;
    private int dbm;

    public CdmaCellRecord(EventRecorder eventRecorder, int networkId, int systemId,
                          int baseStationId, int latitude, int longitude, int dbm) {
        super(eventRecorder);
        this.owner = eventRecorder;
        this.networkId = networkId;
        this.systemId = systemId;
        this.baseStationId = baseStationId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.dbm = dbm;
    }

    @Override
    JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("eventType", networkId);
            jsonObject.put("eventTime", systemId);
            jsonObject.put("eventId", baseStationId);
            if (latitude != Integer.MAX_VALUE && longitude != Integer.MAX_VALUE) {
                jsonObject.put("posX", latitude);
                jsonObject.put("posY", longitude);
            }
            if (dbm != Integer.MIN_VALUE) {
                jsonObject.put("deltaTime", dbm);
            }
            jsonObject.put(EventRecorder.decodeString("", 102), EventRecorder.decodeString("", 108));
        } catch (JSONException e) {
            return null;
        }
        return jsonObject;
    }


}
