package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class PathSupplier implements Provider
{
    private static PathSupplier instance = new PathSupplier();

    static PathSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getPathInfo();
    }
}
