package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class PermissionSupplier implements Provider
{
    private final Context context;

    private PermissionSupplier(Context context)
    {
        this.context = context;
    }

    static PermissionSupplier create(Context context)
    {
        return new PermissionSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readPermissions(context);
    }
}
