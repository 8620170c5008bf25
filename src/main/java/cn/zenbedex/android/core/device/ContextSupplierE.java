package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class ContextSupplierE implements Provider
{
    private final Context context;

    private ContextSupplierE(Context context)
    {
        this.context = context;
    }

    static ContextSupplierE create(Context context)
    {
        return new ContextSupplierE(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getLocaleInfo(context);
    }
}
