package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class LocaleSupplier implements Provider
{
    private final Context context;

    private LocaleSupplier(Context context)
    {
        this.context = context;
    }

    static LocaleSupplier create(Context context)
    {
        return new LocaleSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getLocaleInfo(context);
    }
}
