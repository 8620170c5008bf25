package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class ContextSupplier implements Provider
{
    private final Context context;

    private ContextSupplier(Context context)
    {
        this.context = context;
    }

    static ContextSupplier create(Context context)
    {
        return new ContextSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getSensorInfo(context);
    }
}
