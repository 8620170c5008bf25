package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class AbiSupplier implements Provider
{
    private static AbiSupplier instance = new AbiSupplier();

    static AbiSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readAbiList();
    }
}
