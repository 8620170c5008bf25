package cn.zenbedex.android.core.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import cn.zenbedex.android.core.device.provider.Provider;

final class SimLiteSupplier implements Provider
{
    private final Context context;
    private final TelephonyManager telephonyManager;

    private SimLiteSupplier(Context context, TelephonyManager telephonyManager)
    {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    static SimLiteSupplier create(Context context, TelephonyManager telephonyManager)
    {
        return new SimLiteSupplier(context, telephonyManager);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getSimLite(context, telephonyManager);
    }
}
