package cn.zenbedex.android.core.device;

import android.content.Context;

final class OsInfoProvider implements InfoProviders.Provider {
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
