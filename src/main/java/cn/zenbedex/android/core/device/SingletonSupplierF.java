package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class SingletonSupplierF implements Provider
{
    private static SingletonSupplierF instance = new SingletonSupplierF();

    static SingletonSupplierF getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getPowerInfo();
    }
}
