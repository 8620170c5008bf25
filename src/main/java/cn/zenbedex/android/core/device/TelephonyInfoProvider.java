package cn.zenbedex.android.core.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.core.device.provider.Provider;

final class TelephonyInfoProvider implements Provider {

    private final Context context;
    private final TelephonyManager telephonyManager;

    private TelephonyInfoProvider(Context context,
                                  TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    static TelephonyInfoProvider create(Context context,
                                        TelephonyManager telephonyManager) {
        return new TelephonyInfoProvider(context, telephonyManager);
    }

    @Override
    public Object get() {
        return DeviceCollector.getTelephonyInfo(context, telephonyManager);
    }
}
