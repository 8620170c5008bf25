package cn.zenbedex.android.core.json;

import org.json.JSONException;
import org.json.JSONObject;

// One entry of an EventCollector.
class ReportEntry {

    final EventCollector owner;
    private String tag;
    private String label;
    private int number;

    ReportEntry(EventCollector owner, String tag, String label, int number) {
        this.owner = owner;
        this.tag = tag;
        this.label = label;
        this.number = number;
    }

    JSONObject describe() {
        JSONObject json = new JSONObject();
        try {
            json.put("tag", tag);
            json.put("label", label);
            json.put("number", number);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }
}
