package cn.zenbedex.android.core.device;

import android.content.Context;
import android.net.wifi.WifiManager;
import cn.zenbedex.android.core.device.provider.Provider;

final class WifiSignalSupplier implements Provider
{
    private final Context context;
    private final WifiManager wifiManager;

    private WifiSignalSupplier(Context context, WifiManager wifiManager)
    {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    static WifiSignalSupplier create(Context context, WifiManager wifiManager)
    {
        return new WifiSignalSupplier(context, wifiManager);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readWifiSignal(context, wifiManager);
    }
}
