package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class StorageSupplier implements Provider
{
    private Context context;

    private StorageSupplier(Context context)
    {
        this.context = context;
    }

    public static StorageSupplier create(Context context)
    {
        return new StorageSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getStorageInfo(context);
    }
}
