package cn.zenbedex.android.core.device;

import android.content.Context;
import android.net.wifi.WifiManager;
import cn.zenbedex.android.core.device.provider.Provider;

final class WifiScanSupplier implements Provider
{
    private final Context context;
    private final WifiManager wifiManager;

    private WifiScanSupplier(Context context, WifiManager wifiManager)
    {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    static WifiScanSupplier create(Context context, WifiManager wifiManager)
    {
        return new WifiScanSupplier(context, wifiManager);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readWifiSignal(context, wifiManager);
    }
}
