package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class EnvironmentVariableSupplier implements Provider
{
    private static EnvironmentVariableSupplier instance = new EnvironmentVariableSupplier();

    static EnvironmentVariableSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readEnvironmentVariables();
    }
}
