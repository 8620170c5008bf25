package cn.zenbedex.android.core.device;

import android.content.Context;

final class ContextSupplierC implements Suppliers.Provider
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
