package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class NfcSupplier implements Provider
{
    private final Context context;

    private NfcSupplier(Context context)
    {
        this.context = context;
    }

    static NfcSupplier create(Context context)
    {
        return new NfcSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readNfcState(context);
    }
}
