package cn.zenbedex.android.core.device;

import android.content.Context;
import android.net.wifi.WifiManager;
import cn.zenbedex.android.core.device.provider.Provider;

final class WifiSupplier implements Provider {
    private final Context context;
    private final WifiManager wifiManager;

    private WifiSupplier(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    static WifiSupplier create(Context context, WifiManager wifiManager) {
        return new WifiSupplier(context, wifiManager);
    }

    @Override
    public Object get() {
        return DeviceCollector.getWifiInfo(context, wifiManager);
    }
}
