package cn.zenbedex.android.core.device;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorListenerTest {

    @Before
    public void setUp() {
        SensorListener.clearAll();
    }

    private static SensorEvent event(int type, float value) {
        return SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type))
                .setValues(new float[] {value, value, value}).setTimestamp(1L).build();
    }

    @Test
    public void samplesEachSensorAtMostFiveTimesAndSkipsEventsComingTooSoon() throws Exception {
        SensorListener listener = new SensorListener();
        for (int i = 0; i < 6; i++) {
            for (int type : new int[] {Sensor.TYPE_LIGHT, Sensor.TYPE_GRAVITY, Sensor.TYPE_GYROSCOPE,
                    Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER}) {
                listener.onSensorChanged(event(type, i + 0.7f));
                listener.onSensorChanged(event(type, 99f)); // within the interval: skipped
            }
            Thread.sleep(85);
        }
        assertEquals("[0, 1, 2, 3, 4]", SensorListener.getLightData());
        String samples = "[0.700000,0.700000,0.700000, 1.700000,1.700000,1.700000, 2.700000,2.700000,2.700000, "
                + "3.700000,3.700000,3.700000, 4.700000,4.700000,4.700000]";
        assertEquals(samples, SensorListener.getGravityData());
        assertEquals(samples, SensorListener.getGyroData());
        assertEquals(samples, SensorListener.getMagneticData());
        assertEquals(samples, SensorListener.getAccelData());

        SensorListener.clearAll();
        assertEquals("[]", SensorListener.getLightData());
    }
}
