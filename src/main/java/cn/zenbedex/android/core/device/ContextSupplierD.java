package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class ContextSupplierD implements Provider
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
