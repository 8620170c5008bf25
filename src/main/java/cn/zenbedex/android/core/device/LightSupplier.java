package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class LightSupplier implements Provider
{
    private static LightSupplier instance = new LightSupplier();

    static LightSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readLight();
    }
}
