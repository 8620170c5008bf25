package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class LauncherSupplier implements Provider
{
    private final Context context;

    private LauncherSupplier(Context context)
    {
        this.context = context;
    }

    static LauncherSupplier create(Context context)
    {
        return new LauncherSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readLauncher(context);
    }
}
