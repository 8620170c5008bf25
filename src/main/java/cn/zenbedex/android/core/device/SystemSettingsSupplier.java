package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class SystemSettingsSupplier implements Provider
{
    private Context context;

    private SystemSettingsSupplier(Context context)
    {
        this.context = context;
    }

    public static SystemSettingsSupplier create(Context context)
    {
        return new SystemSettingsSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getSystemSettings(context);
    }
}
