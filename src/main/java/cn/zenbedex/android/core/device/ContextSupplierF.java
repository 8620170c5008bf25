package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class ContextSupplierF implements Provider
{
    private final Context context;

    private ContextSupplierF(Context context)
    {
        this.context = context;
    }

    static ContextSupplierF create(Context context)
    {
        return new ContextSupplierF(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getTimeZoneInfo(context);
    }
}
