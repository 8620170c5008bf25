package cn.zenbedex.android.core.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Record keys of the first commit decode to "": each such record ends as {"":""} (its last put).
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() {
        ProbeTarget.hookLog = "";
    }

    @Test
    public void recorderBuildsARecordPerTypeAndArgumentCount() throws Exception {
        EventRecorder recorder = new EventRecorder();
        recorder.record(0, 1, 2, 3, 4, 5, 6);
        recorder.record(0, 1, 2, 3);
        recorder.record(0, 1, 2, 3, 4, 5);
        recorder.record(0, 1, 2);
        recorder.record(1, 1, 2, 3, 4, 5, 6);
        recorder.record(1, 1, 2, 3, 4, 5);
        recorder.record(3, 1, 2, 3, 4, 5, 6);
        recorder.record(3, 1, 2, 3);
        recorder.record(3, 1, 2, 3, 4, 5);
        recorder.record(3, 1, 2);
        JSONArray records = new JSONArray(recorder.describe());
        assertEquals(10, records.length());
        for (int i = 0; i < records.length(); i++) {
            assertEquals("{\"\":\"\"}", records.getJSONObject(i).toString());
        }
        // no record: a first value of MAX_VALUE, or a count a type has no record for
        recorder.record(0, Integer.MAX_VALUE, 1, 2);
        recorder.record(1, 1, 2, 3);
        assertEquals(10, new JSONArray(recorder.describe()).length());
    }

    @Test
    public void cellRecordsLeaveOutTheUnsetMarkers() throws Exception {
        EventRecorder recorder = new EventRecorder();
        recorder.record(2, 460, 1, 2, 3, 4, -90);
        recorder.record(2, 1, 2, -90);
        recorder.record(2, 460, 1, 2, 3, 4);
        recorder.record(2, 1, 2);
        JSONArray records = new JSONArray(recorder.describe());
        assertEquals(new JSONObject("{\"mnc\":460,\"tac\":1,\"ci\":2,\"earfcn\":3,\"pci\":4,\"dbm\":-90,\"type\":\"lte\"}").toString(),
                new JSONObject(records.getJSONObject(0).toString()).toString());
        assertEquals(4, records.getJSONObject(1).length());
        assertEquals(-90, records.getJSONObject(1).getInt("dbm"));
        assertEquals(6, records.getJSONObject(2).length());
        assertEquals("{\"tac\":1,\"ci\":2,\"type\":\"lte\"}", records.getJSONObject(3).toString());
    }

    @Test
    public void collectorAndSensorPayloadDescribeTheirValues() throws Exception {
        EventCollector collector = new EventCollector();
        collector.addEntry("t", "l", 3);
        JSONObject entry = new JSONArray(collector.describe()).getJSONObject(0);
        assertEquals("t", entry.getString("tag"));
        assertEquals("l", entry.getString("label"));
        assertEquals(3, entry.getInt("number"));
        SensorPayload payload = new SensorPayload();
        payload.setValues(1f, 2f, 3f);
        // x, y and z share the key "", as do the meta and the values
        assertEquals("{\"\":{\"\":3}}", payload.describe());
    }

    @Test
    public void probeTargetMatchesEventsAndFindsNoHooks() {
        assertEquals(0, ProbeTarget.matchId("android.provider.Settings$System.x(android.content.ContentResolverjava.lang.String)"));
        assertEquals(3, ProbeTarget.matchId("android.telephony.TelephonyManager.getDeviceId()"));
        assertEquals(-1, ProbeTarget.matchId("java.lang.Object.toString()"));
        ProbeTarget.collectNativeMethods();
        ProbeTarget.collectNativeFrames();
        assertEquals("", ProbeTarget.hookLog);
        ProbeTarget target = new ProbeTarget();
        target.add("a", 1);
        target.add("a", 2);
        assertEquals("{\"a\":[1,2]}", target.toString());
        target.clear();
        assertEquals("{}", target.toString());
    }
}
