package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class InstalledAppsSupplier implements Provider
{
    private final Context context;

    private InstalledAppsSupplier(Context context)
    {
        this.context = context;
    }

    static InstalledAppsSupplier create(Context context)
    {
        return new InstalledAppsSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getInstalledApps(context);
    }
}
