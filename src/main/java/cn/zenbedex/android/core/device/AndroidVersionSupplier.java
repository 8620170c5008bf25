package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.provider.Provider;

final class AndroidVersionSupplier implements Provider {

    private Context context;

    private AndroidVersionSupplier(Context context) {
        this.context = context;
    }

    public static AndroidVersionSupplier of(Context context) {
        return new AndroidVersionSupplier(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getAndroidVersion(context);

    }


}
