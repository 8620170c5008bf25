package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class InstallSourceSupplier implements Provider
{
    private final Context context;

    private InstallSourceSupplier(Context context)
    {
        this.context = context;
    }

    static InstallSourceSupplier create(Context context)
    {
        return new InstallSourceSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getInstallSource(context);
    }
}
