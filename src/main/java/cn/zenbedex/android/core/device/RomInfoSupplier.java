package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class RomInfoSupplier implements Provider
{
    private static RomInfoSupplier instance = new RomInfoSupplier();

    static RomInfoSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getRomInfo();
    }
}
