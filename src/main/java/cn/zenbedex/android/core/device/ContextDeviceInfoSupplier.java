package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.provider.Provider;

final class ContextDeviceInfoSupplier implements Provider
{
    private final Context context;

    private ContextDeviceInfoSupplier(Context context)
    {
        this.context = context;
    }

    static ContextDeviceInfoSupplier create(Context context)
    {
        return new ContextDeviceInfoSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getAppInfo(context);
    }
}
