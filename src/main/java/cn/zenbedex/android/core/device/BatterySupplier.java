package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class BatterySupplier implements Provider
{
    private final Context context;

    private BatterySupplier(Context context)
    {
        this.context = context;
    }

    static BatterySupplier create(Context context)
    {
        return new BatterySupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getBatteryInfo(context);
    }
}
