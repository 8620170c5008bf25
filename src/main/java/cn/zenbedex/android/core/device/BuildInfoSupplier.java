package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class BuildInfoSupplier implements Provider {

    private Context context;

    private BuildInfoSupplier(Context context) {
        this.context = context;
    }

    public static BuildInfoSupplier create(Context context) {

        return new BuildInfoSupplier(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getBuildInfo(context);
    }
}
