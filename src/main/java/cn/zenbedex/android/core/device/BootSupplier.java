package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class BootSupplier implements Provider
{
    private static BootSupplier instance = new BootSupplier();

    static BootSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readBootTime();
    }
}
