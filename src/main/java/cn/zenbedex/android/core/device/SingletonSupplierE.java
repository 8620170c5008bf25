package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class SingletonSupplierE implements Provider
{
    private static SingletonSupplierE instance = new SingletonSupplierE();

    static SingletonSupplierE getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getAudioInfo();
    }
}
