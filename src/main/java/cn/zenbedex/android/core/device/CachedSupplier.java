package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class CachedSupplier implements Provider
{
    private static CachedSupplier instance = new CachedSupplier();

    static CachedSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getMemoryInfo();
    }
}
