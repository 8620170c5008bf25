package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class GravitySupplier implements Provider
{
    private static GravitySupplier instance = new GravitySupplier();

    static GravitySupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readGravity();
    }
}
