package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class StorageInfoProvider implements Provider {
    private Context context;

    private StorageInfoProvider(Context context) {
        this.context = context;
    }

    public static StorageInfoProvider create(Context context) {
        return new StorageInfoProvider(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getStorageInfo(context);
    }
}
