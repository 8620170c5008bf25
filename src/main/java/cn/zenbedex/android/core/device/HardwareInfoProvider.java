package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class HardwareInfoProvider implements Provider {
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
