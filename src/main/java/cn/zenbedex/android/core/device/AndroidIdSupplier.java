package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class AndroidIdSupplier implements Provider
{
    private final Context context;

    private AndroidIdSupplier(Context context)
    {
        this.context = context;
    }

    static AndroidIdSupplier create(Context context)
    {
        return new AndroidIdSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readAndroidId(context);
    }
}
