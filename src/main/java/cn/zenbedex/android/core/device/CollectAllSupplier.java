package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class CollectAllSupplier implements Provider
{
    private static CollectAllSupplier INSTANCE = new CollectAllSupplier();

    static CollectAllSupplier getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable
    {
        return DeviceCollector.getInstance(null).collectAll();
    }
}
