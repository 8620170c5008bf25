package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class TimingSupplier implements Provider
{
    private static TimingSupplier instance = new TimingSupplier();

    static TimingSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readElapsedSinceInit();
    }
}
