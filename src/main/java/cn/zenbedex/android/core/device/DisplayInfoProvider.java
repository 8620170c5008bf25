package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.provider.Provider;

final class DisplayInfoProvider implements Provider {

    private final Context context;

    private DisplayInfoProvider(Context context) {
        this.context = context;
    }

    static DisplayInfoProvider create(Context context) {
        return new DisplayInfoProvider(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getDisplayInfo(context);
    }
}
