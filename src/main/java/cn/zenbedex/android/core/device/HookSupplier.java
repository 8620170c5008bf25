package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class HookSupplier implements Provider
{
    private static HookSupplier instance = new HookSupplier();

    static HookSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readHookState();
    }
}
