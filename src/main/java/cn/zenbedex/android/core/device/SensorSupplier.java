package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.WindowManager;

final class SensorSupplier implements Provider
{
    private final Context context;
    private final SensorManager sensorManager;
    private final WindowManager windowManager;

    private SensorSupplier(Context context, SensorManager sensorManager, WindowManager windowManager)
    {
        this.context = context;
        this.sensorManager = sensorManager;
        this.windowManager = windowManager;
    }

    static SensorSupplier create(Context context, SensorManager sensorManager, WindowManager windowManager)
    {
        return new SensorSupplier(context, sensorManager, windowManager);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getSensorData(context, sensorManager, windowManager);
    }
}
