package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class DebuggerSupplier implements Provider
{
    private static DebuggerSupplier instance = new DebuggerSupplier();

    static DebuggerSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getDebugFlag();
    }
}
