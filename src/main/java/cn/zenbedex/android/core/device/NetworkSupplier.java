package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;
import android.net.ConnectivityManager;

final class NetworkSupplier implements Provider
{
    private final Context context;
    private final ConnectivityManager connectivityManager;

    private NetworkSupplier(Context context, ConnectivityManager connectivityManager)
    {
        this.context = context;
        this.connectivityManager = connectivityManager;
    }

    static NetworkSupplier create(Context context, ConnectivityManager connectivityManager)
    {
        return new NetworkSupplier(context, connectivityManager);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getNetworkInfo(context, connectivityManager);
    }
}
