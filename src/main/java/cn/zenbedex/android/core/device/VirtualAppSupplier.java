package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class VirtualAppSupplier implements Provider
{
    private static VirtualAppSupplier instance = new VirtualAppSupplier();

    static VirtualAppSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getVirtualAppInfo();
    }
}
