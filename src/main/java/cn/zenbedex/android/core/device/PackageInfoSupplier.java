package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.provider.Provider;

final class PackageInfoSupplier implements Provider
{
    private final Context context;

    private PackageInfoSupplier(Context context)
    {
        this.context = context;
    }

    static PackageInfoSupplier create(Context context)
    {
        return new PackageInfoSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getPackageInfo(context);
    }
}
