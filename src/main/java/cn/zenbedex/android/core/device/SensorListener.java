package cn.zenbedex.android.core.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SensorListener implements SensorEventListener {
    /**
     * Thread safe
     */
    private static final List<String> accelValues = new CopyOnWriteArrayList<>();
    private static final List<String> gravityValues = new CopyOnWriteArrayList<>();
    private static final List<String> magneticValues = new CopyOnWriteArrayList<>();
    private static final List<String> gyroValues = new CopyOnWriteArrayList<>();
    private static final List<String> lightValues = new CopyOnWriteArrayList<>();
    private static final List<String> orientationValues = new CopyOnWriteArrayList<>();
    private static long lastGravityTime, lastMagneticTime, lastAccelTime, lastGyroTime, lastLightTime;
    private static long lastOrientationTime;
    private static float[] accelSnapshot, magneticSnapshot;


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                if ((System.currentTimeMillis() - lastAccelTime) > 40) {
                    float x = sensorEvent.values[0];
                    float y = sensorEvent.values[1];
                    float z = sensorEvent.values[2];
                    if (accelSnapshot == null) {
                        accelSnapshot = sensorEvent.values.clone();
                    }
                    if (accelValues.size() < 5) {
                        accelValues.add(String.format("%f,%f,%f", x, y, z));
                    }
                    lastAccelTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_GRAVITY:
                if ((System.currentTimeMillis() - lastGravityTime) > 80) {
                    double x = sensorEvent.values[0];
                    double y = sensorEvent.values[1];
                    double z = sensorEvent.values[2];
                    if (gravityValues.size() < 5) {
                        gravityValues.add(String.format("%f,%f,%f", x, y, z));
                    }
                    lastGravityTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                if ((System.currentTimeMillis() - lastMagneticTime) > 80) {
                    float x = sensorEvent.values[0];
                    float y = sensorEvent.values[1];
                    float z = sensorEvent.values[2];
                    if (magneticSnapshot == null) {
                        magneticSnapshot = sensorEvent.values.clone();
                    }
                    if (magneticValues.size() < 5) {
                        magneticValues.add(String.format("%f,%f,%f", x, y, z));
                    }
                    lastMagneticTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_GYROSCOPE:
                if ((System.currentTimeMillis() - lastGyroTime) > 80) {
                    double x = sensorEvent.values[0];
                    double y = sensorEvent.values[1];
                    double z = sensorEvent.values[2];
                    if (gyroValues.size() < 5) {
                        gyroValues.add(String.format("%f,%f,%f", x, y, z));
                    }
                    lastGyroTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_LIGHT:
                if ((System.currentTimeMillis() - lastLightTime) > 80) {
                    int x = (int) sensorEvent.values[0];
                    if (lightValues.size() < 5) {
                        lightValues.add(String.valueOf(x));
                    }
                    lastLightTime = System.currentTimeMillis();
                }
                break;
            case Sensor.TYPE_ORIENTATION:
                if ((System.currentTimeMillis() - lastOrientationTime) > 50) {
                    double x = sensorEvent.values[0];
                    double y = sensorEvent.values[1];
                    double z = sensorEvent.values[2];
                    if (orientationValues.size() < 5) {
                        orientationValues.add(String.format(decodeLiteral("", '~'), x, y, z));
                    }
                    lastOrientationTime = System.currentTimeMillis();
                }
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public synchronized static String getAccelData() {
        return accelValues.toString();
    }

    public synchronized static String getGravityData() {
        return gravityValues.toString();
    }

    public synchronized static String getMagneticData() {
        return magneticValues.toString();
    }

    public synchronized static String getGyroData() {
        return gyroValues.toString();
    }

    public synchronized static String getLightData() {
        return lightValues.toString();
    }


    public static void clearAll() {
        accelValues.clear();
        gravityValues.clear();
        magneticValues.clear();
        gyroValues.clear();
        lightValues.clear();
        orientationValues.clear();
    }

    // Decodes an obfuscated literal: hex pairs to bytes, then a chained XOR with the key
    public static String decodeLiteral(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] code = str.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte)("".indexOf(code[i * 2]) << 4 | "".indexOf(code[(i * 2 + 1)]));
            }
            key ^= 0x5F;
            data[0] = (byte)(data[0] ^ 0x6D);
            byte pre = data[0];
            for (int i = 1; i < len; i++) {
                byte temp = data[i];
                data[i] = ((byte)(pre ^ data[i] ^ key));
                pre = temp;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
