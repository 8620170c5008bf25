package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class BrightnessSupplier implements Provider
{
    private final Context context;

    private BrightnessSupplier(Context context)
    {
        this.context = context;
    }

    static BrightnessSupplier create(Context context)
    {
        return new BrightnessSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readBrightness(context);
    }
}
