package cn.zenbedex.android.core.device;

import android.content.Context;

final class PackageInfoSupplier implements Suppliers.Provider {

    private final Context context;

    private PackageInfoSupplier(Context context) {
        this.context = context;
    }

    static PackageInfoSupplier create(Context context) {

        return new PackageInfoSupplier(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getPackageDetails(context);
    }
}
