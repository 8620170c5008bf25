package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class DeveloperOptionsSupplier implements Provider
{
    private static DeveloperOptionsSupplier instance = new DeveloperOptionsSupplier();

    static DeveloperOptionsSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getSettingsInfo();
    }
}
