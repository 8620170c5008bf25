package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class SignatureSupplier implements Provider
{
    private final Context context;

    private SignatureSupplier(Context context)
    {
        this.context = context;
    }

    static SignatureSupplier create(Context context)
    {
        return new SignatureSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readSignature(context);
    }
}
