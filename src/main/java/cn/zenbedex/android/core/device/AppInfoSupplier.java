package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.provider.Provider;

final class AppInfoSupplier implements Provider
{
    private final Context context;

    private AppInfoSupplier(Context context)
    {
        this.context = context;
    }

    static AppInfoSupplier create(Context context)
    {
        return new AppInfoSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getAppInfo(context);
    }
}
