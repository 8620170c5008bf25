package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class LoadAverageSupplier implements Provider
{
    private static LoadAverageSupplier INSTANCE = new LoadAverageSupplier();

    static LoadAverageSupplier getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getLoadAverage();
    }
}
