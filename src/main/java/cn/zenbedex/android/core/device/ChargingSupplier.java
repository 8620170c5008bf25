package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class ChargingSupplier implements Provider
{
    private static ChargingSupplier instance = new ChargingSupplier();

    static ChargingSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getPowerInfo();
    }
}
