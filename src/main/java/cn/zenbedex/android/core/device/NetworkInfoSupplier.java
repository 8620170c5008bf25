package cn.zenbedex.android.core.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.core.device.provider.Provider;

final class NetworkInfoSupplier implements Provider
{
    private static NetworkInfoSupplier instance = new NetworkInfoSupplier();
    private Context context;
    private ConnectivityManager connectivityManager;
    private WifiManager wifiManager;

    private NetworkInfoSupplier()
    {
    }

    static NetworkInfoSupplier getInstance()
    {
        return instance;
    }

    private NetworkInfoSupplier(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager)
    {
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
    }

    static NetworkInfoSupplier create(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager)
    {
        return new NetworkInfoSupplier(context, connectivityManager, wifiManager);
    }

    @Override
    public Object get()
    {
        if (context == null)
            return DeviceCollector.getNetworkInfo();
        return DeviceCollector.getNetworkInfo(context, connectivityManager, wifiManager);
    }
}
