package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class ContextSupplierC implements Provider
{
    private final Context context;

    private ContextSupplierC(Context context)
    {
        this.context = context;
    }

    static ContextSupplierC create(Context context)
    {
        return new ContextSupplierC(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getBatteryInfo(context);
    }
}
