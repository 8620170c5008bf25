package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class RootSupplier implements Provider
{
    private static RootSupplier instance = new RootSupplier();

    static RootSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readRootState();
    }
}
