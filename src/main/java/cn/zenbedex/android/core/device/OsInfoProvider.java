package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class OsInfoProvider implements Provider {
    private final Context context;

    private OsInfoProvider(Context context) {
        this.context = context;
    }

    static OsInfoProvider create(Context context) {
        return new OsInfoProvider(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getOsInfo(context);
    }
}
