package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class AdvertisingIdSupplier implements Provider
{
    private final Context context;

    private AdvertisingIdSupplier(Context context)
    {
        this.context = context;
    }

    static AdvertisingIdSupplier create(Context context)
    {
        return new AdvertisingIdSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readAdvertisingId(context);
    }
}
