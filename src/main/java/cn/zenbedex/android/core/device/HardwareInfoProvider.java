package cn.zenbedex.android.core.device;

import android.content.Context;

final class HardwareInfoProvider implements InfoProviders.Provider {
    private final Context context;

    private HardwareInfoProvider(Context context) {
        this.context = context;
    }

    static HardwareInfoProvider create(Context context) {
        return new HardwareInfoProvider(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getHardwareInfo(context);
    }
}
