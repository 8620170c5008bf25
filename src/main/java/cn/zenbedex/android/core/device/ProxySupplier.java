package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;
import android.net.ConnectivityManager;

final class ProxySupplier implements Provider
{
    private final Context context;
    private final ConnectivityManager connectivityManager;

    private ProxySupplier(Context context, ConnectivityManager connectivityManager)
    {
        this.context = context;
        this.connectivityManager = connectivityManager;
    }

    static ProxySupplier create(Context context, ConnectivityManager connectivityManager)
    {
        return new ProxySupplier(context, connectivityManager);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getProxyInfo(context, connectivityManager);
    }
}
