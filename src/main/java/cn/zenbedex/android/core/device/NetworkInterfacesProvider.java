package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class NetworkInterfacesProvider implements Provider {
    private Context context;

    private NetworkInterfacesProvider(Context context) {
        this.context = context;
    }

    public static NetworkInterfacesProvider create(Context context) {
        return new NetworkInterfacesProvider(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getNetworkInterfaces(context);
    }
}
