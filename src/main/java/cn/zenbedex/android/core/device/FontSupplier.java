package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class FontSupplier implements Provider
{
    private static FontSupplier instance = new FontSupplier();

    static FontSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readFontList();
    }
}
