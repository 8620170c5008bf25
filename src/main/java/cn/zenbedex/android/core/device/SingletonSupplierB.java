package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class SingletonSupplierB implements Provider
{
    private static SingletonSupplierB instance = new SingletonSupplierB();

    static SingletonSupplierB getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getSettingsInfo();
    }
}
