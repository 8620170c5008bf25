package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.provider.Provider;

final class ApplicationInfoProvider implements Provider {

    private final Context context;

    private ApplicationInfoProvider(Context context) {
        this.context = context;
    }

    static ApplicationInfoProvider create(Context context) {
        return new ApplicationInfoProvider(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getDisplayInfo(context);
    }
}
