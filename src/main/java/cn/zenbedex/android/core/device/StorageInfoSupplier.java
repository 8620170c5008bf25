package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class StorageInfoSupplier implements Provider {

    private final Context context;

    private StorageInfoSupplier(Context context) {
        this.context = context;
    }

    static StorageInfoSupplier create(Context context) {

        return new StorageInfoSupplier(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getStorageInfo(context);
    }
}
