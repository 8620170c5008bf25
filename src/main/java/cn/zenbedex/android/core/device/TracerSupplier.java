package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class TracerSupplier implements Provider
{
    private static TracerSupplier instance = new TracerSupplier();

    static TracerSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readTracerPid();
    }
}
