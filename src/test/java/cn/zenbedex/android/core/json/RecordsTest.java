package cn.zenbedex.android.core.json;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Each cell record holds its values under its keys; the type marker's key and value are blank literals.
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() {
        ProbeTarget.hookLog = "";
    }

    @Test
    public void recorderBuildsARecordPerTypeAndLeavesOutUnsetValues() throws Exception {
        EventRecorder recorder = new EventRecorder();
        recorder.record(0, 1, 2, 3, 4, 5, 6);
        recorder.record(0, 1, 2);
        recorder.record(1, 1, 2, 3, 4, 5);
        recorder.record(3, 1, 2, 3);
        recorder.record(3, 1, 2, 3, 4, 5, 6);
        // no record: a first value of MAX_VALUE, or a count a type has no record for
        recorder.record(0, Integer.MAX_VALUE, 1, 2);
        recorder.record(1, 1, 2, 3);
        assertEquals("[{\"index\":1,\"total\":2,\"size\":3,\"flags\":4,\"limit\":5,\"offset\":6,\"\":\"\"},"
                + "{\"total\":1,\"size\":2,\"\":\"\"},"
                + "{\"eventType\":1,\"eventTime\":2,\"eventId\":3,\"posX\":4,\"posY\":5,\"\":\"\"},"
                + "{\"chargePluggedStatus\":1,\"temperature\":2,\"scale\":3,\"\":\"\"},"
                + "{\"batteryStatus\":1,\"chargePluggedStatus\":2,\"temperature\":3,\"batteryLevel\":4,\"healthStatus\":5,\"scale\":6,\"\":\"\"}]", recorder.describe());
    }

    @Test
    public void sensorPayloadDescribesItsValues() {
        SensorPayload payload = new SensorPayload();
        payload.setValues(1f, 2f, 3.5f);
        assertEquals("{\"values\":{\"x\":1,\"y\":2,\"z\":3.5}}", payload.describe());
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
