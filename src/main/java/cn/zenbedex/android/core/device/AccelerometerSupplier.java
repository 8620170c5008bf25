package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class AccelerometerSupplier implements Provider
{
    private final Context context;

    private AccelerometerSupplier(Context context)
    {
        this.context = context;
    }

    static AccelerometerSupplier create(Context context)
    {
        return new AccelerometerSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getAccelerometerData(context);
    }
}
