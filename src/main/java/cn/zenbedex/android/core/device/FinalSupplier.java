package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class FinalSupplier implements Provider
{
    private static FinalSupplier instance = new FinalSupplier();

    static Provider getInstance()
    {
        return instance;
    }

    @Override
    public final Object get()
    {
        return DeviceCollector.getDeviceCode();
    }
}
