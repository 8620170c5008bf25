package cn.zenbedex.android.core.device;

import android.content.Context;

final class NetworkInfoProvider implements InfoProviders.Provider {
    private Context context;

    private NetworkInfoProvider(Context context) {
        this.context = context;
    }

    public static NetworkInfoProvider create(Context context) {
        return new NetworkInfoProvider(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getNetworkInfo(context);
    }
}
