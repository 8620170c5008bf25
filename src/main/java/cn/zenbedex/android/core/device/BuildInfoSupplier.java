package cn.zenbedex.android.core.device;

import android.content.Context;

final class BuildInfoSupplier implements Suppliers.Provider {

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
