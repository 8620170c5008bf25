package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class DeviceCodeProvider implements Provider
{
    private static DeviceCodeProvider instance = new DeviceCodeProvider();

    static Provider getInstance()
    {
        return instance;
    }

    @Override
    public final Object get()
    {
        return DeviceCollector.getDeviceCode();
    }
}
