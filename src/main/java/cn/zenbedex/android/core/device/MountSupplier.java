package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class MountSupplier implements Provider
{
    private static MountSupplier instance = new MountSupplier();

    static MountSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readMountInfo();
    }
}
