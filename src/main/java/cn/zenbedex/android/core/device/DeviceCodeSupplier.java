package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class DeviceCodeSupplier implements Provider
{
    private static DeviceCodeSupplier INSTANCE = new DeviceCodeSupplier();

    static DeviceCodeSupplier getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable
    {
        return DeviceCollector.getDeviceCode();
    }
}
