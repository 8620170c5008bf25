package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class EmulatorSupplier implements Provider
{
    private static EmulatorSupplier instance = new EmulatorSupplier();

    static EmulatorSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readEmulatorState();
    }
}
