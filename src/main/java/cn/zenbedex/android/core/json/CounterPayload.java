package cn.zenbedex.android.core.json;

import org.json.JSONException;
import org.json.JSONObject;

class CounterPayload extends JsonPart {
	private int batteryStatus;
	private int chargePluggedStatus;
	private int temperature;
	private int batteryLevel;
	private int healthStatus;
	private int scale;
	final EventRecorder outer;

	public CounterPayload(EventRecorder outer, int batteryStatus, int chargePluggedStatus, int temperature,
			int batteryLevel, int healthStatus, int scale) {
		super(outer);
		this.outer = outer;
		this.batteryStatus = batteryStatus;
		this.chargePluggedStatus = chargePluggedStatus;
		this.temperature = temperature;
		this.batteryLevel = batteryLevel;
		this.healthStatus = healthStatus;
		this.scale = scale;
	}

	@Override
	JSONObject toJson() {
		JSONObject result = new JSONObject();
		try {
			if (batteryStatus != -1) {
				result.put("batteryStatus", batteryStatus);
			}
			if (chargePluggedStatus != Integer.MAX_VALUE) {
				result.put("chargePluggedStatus", chargePluggedStatus);
			}
			if (temperature != Integer.MAX_VALUE) {
				result.put("temperature", temperature);
			}

			if (batteryLevel != 0) {
				result.put("batteryLevel", batteryLevel);
			}
			if (healthStatus != 0) {
				result.put("healthStatus", healthStatus);
			}
			if (scale != Integer.MIN_VALUE) {
				result.put("scale", scale);
			}

			result.put(EventRecorder.decodeString("", 83), EventRecorder.decodeString("", 25));
			return result;
		} catch (JSONException ex) {
			return null;
		}
	}
}
