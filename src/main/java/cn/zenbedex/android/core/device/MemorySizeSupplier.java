package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class MemorySizeSupplier implements Provider
{
    private static MemorySizeSupplier instance = new MemorySizeSupplier();

    static MemorySizeSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getMemorySize();
    }
}
