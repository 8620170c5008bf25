package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class MemoryInfoSupplier implements Provider {

    private Context context;

    private MemoryInfoSupplier(Context context) {
        this.context = context;
    }

    public static MemoryInfoSupplier create(Context context) {

        return new MemoryInfoSupplier(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getMemoryInfo(context);
    }
}
