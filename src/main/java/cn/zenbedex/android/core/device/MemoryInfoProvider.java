package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class MemoryInfoProvider implements Provider {
    private final Context context;

    private MemoryInfoProvider(Context context) {
        this.context = context;
    }

    static MemoryInfoProvider create(Context context) {
        return new MemoryInfoProvider(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getMemoryInfo(context);
    }
}
