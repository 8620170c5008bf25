package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class PlainSupplier implements Provider
{
    private PlainSupplier() {}

    static PlainSupplier create()
    {
        return new PlainSupplier();
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getUptime();
    }
}
