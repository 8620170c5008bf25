package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class SystemInfoSupplier implements Provider
{
    private static SystemInfoSupplier INSTANCE = new SystemInfoSupplier();

    static SystemInfoSupplier getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getSystemInfo();
    }
}
