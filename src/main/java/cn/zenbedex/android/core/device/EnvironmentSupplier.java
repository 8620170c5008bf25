package cn.zenbedex.android.core.device;

import cn.zenbedex.android.env.RuntimeEnvironment;
import cn.zenbedex.android.core.device.provider.Provider;

final class EnvironmentSupplier implements Provider
{
    private final RuntimeEnvironment environment;

    private EnvironmentSupplier(RuntimeEnvironment environment)
    {
        this.environment = environment;
    }

    static EnvironmentSupplier create(RuntimeEnvironment environment)
    {
        return new EnvironmentSupplier(environment);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readEnvironment(environment);
    }
}
