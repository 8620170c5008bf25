package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class GyroscopeSupplier implements Provider
{
    private static GyroscopeSupplier instance = new GyroscopeSupplier();

    static GyroscopeSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readGyroscope();
    }
}
