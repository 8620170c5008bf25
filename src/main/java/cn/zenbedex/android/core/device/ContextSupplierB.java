package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class ContextSupplierB implements Provider
{
    private Context context;

    private ContextSupplierB(Context context)
    {
        this.context = context;
    }

    public static ContextSupplierB create(Context context)
    {
        return new ContextSupplierB(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getStorageInfo(context);
    }
}
