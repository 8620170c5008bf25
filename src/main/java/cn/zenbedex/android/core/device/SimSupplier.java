package cn.zenbedex.android.core.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import cn.zenbedex.android.core.device.provider.Provider;

final class SimSupplier implements Provider
{
    private final Context context;
    private final TelephonyManager telephonyManager;

    private SimSupplier(Context context, TelephonyManager telephonyManager)
    {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    static SimSupplier create(Context context, TelephonyManager telephonyManager)
    {
        return new SimSupplier(context, telephonyManager);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getSimInfo(context, telephonyManager);
    }
}
