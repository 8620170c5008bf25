package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class VolumeSupplier implements Provider
{
    private final Context context;

    private VolumeSupplier(Context context)
    {
        this.context = context;
    }

    static VolumeSupplier create(Context context)
    {
        return new VolumeSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readVolume(context);
    }
}
