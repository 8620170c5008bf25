package cn.zenbedex.android.core.json;

import org.json.JSONException;
import org.json.JSONObject;

class TouchRecord extends JsonPart {

    final EventRecorder owner;
    private int eventType;
    private int eventTime;
    private int eventId;
    private int posX;
    private int posY;
    private int deltaTime;

    public TouchRecord(EventRecorder eventRecorder, int eventType, int eventTime,
                       int eventId, int posX, int posY, int deltaTime) {
        super(eventRecorder);
        this.owner = eventRecorder;
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.eventId = eventId;
        this.posX = posX;
        this.posY = posY;
        this.deltaTime = deltaTime;
    }

    @Override
    JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("eventType", eventType);
            jsonObject.put("eventTime", eventTime);
            jsonObject.put("eventId", eventId);
            if (posX != Integer.MAX_VALUE && posY != Integer.MAX_VALUE) {
                jsonObject.put("posX", posX);
                jsonObject.put("posY", posY);
            }
            if (deltaTime != Integer.MIN_VALUE) {
                jsonObject.put("deltaTime", deltaTime);
            }
            jsonObject.put(EventRecorder.decodeString("", 102), EventRecorder.decodeString("", 108));
        } catch (JSONException e) {
            return null;
        }
        return jsonObject;
    }


}
