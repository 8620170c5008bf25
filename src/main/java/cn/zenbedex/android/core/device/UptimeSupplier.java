package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class UptimeSupplier implements Provider
{
    private UptimeSupplier() {}

    static UptimeSupplier create()
    {
        return new UptimeSupplier();
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getUptime();
    }
}
