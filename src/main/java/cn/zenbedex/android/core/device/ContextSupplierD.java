package cn.zenbedex.android.core.device;

import android.content.Context;

final class ContextSupplierD implements Suppliers.Provider
{
    private Context context;

    private ContextSupplierD(Context context)
    {
        this.context = context;
    }

    public static ContextSupplierD create(Context context)
    {
        return new ContextSupplierD(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getContextSettingsInfo(context);
    }
}
