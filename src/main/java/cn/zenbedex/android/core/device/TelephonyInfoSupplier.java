package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;
import android.telephony.TelephonyManager;

final class TelephonyInfoSupplier implements Provider {

    private Context context;
    private TelephonyManager telephonyManager;

    private TelephonyInfoSupplier(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    public static TelephonyInfoSupplier create(Context context, TelephonyManager telephonyManager) {

        return new TelephonyInfoSupplier(context, telephonyManager);
    }

    @Override
    public Object get() {
        return DeviceCollector.getTelephonyInfo(context, telephonyManager);
    }
}
