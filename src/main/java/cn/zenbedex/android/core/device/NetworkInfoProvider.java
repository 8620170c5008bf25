package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class NetworkInfoProvider implements Provider {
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
