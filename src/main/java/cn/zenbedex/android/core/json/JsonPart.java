package cn.zenbedex.android.core.json;

import org.json.JSONObject;

abstract class JsonPart {
	final EventRecorder outer;

	JsonPart(EventRecorder outer) {
		this.outer = outer;
	}

	abstract JSONObject toJson();
}
