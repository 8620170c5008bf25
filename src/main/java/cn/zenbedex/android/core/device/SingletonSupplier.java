package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class SingletonSupplier implements Provider
{
    private static SingletonSupplier instance = new SingletonSupplier();

    static SingletonSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getRomInfo();
    }
}
