package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class TimeZoneSupplier implements Provider
{
    private final Context context;

    private TimeZoneSupplier(Context context)
    {
        this.context = context;
    }

    static TimeZoneSupplier create(Context context)
    {
        return new TimeZoneSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getTimeZoneInfo(context);
    }
}
