package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class CameraSupplier implements Provider
{
    private final Context context;

    private CameraSupplier(Context context)
    {
        this.context = context;
    }

    static CameraSupplier create(Context context)
    {
        return new CameraSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readCameraInfo(context);
    }
}
