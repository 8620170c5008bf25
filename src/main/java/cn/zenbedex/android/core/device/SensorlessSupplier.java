package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class SensorlessSupplier implements Provider
{
    private static SensorlessSupplier instance = new SensorlessSupplier();

    static SensorlessSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getBooleanFlag();
    }
}
