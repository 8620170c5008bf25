package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.app.ActivityManager;
import android.content.Context;

final class ProcessInfoSupplier implements Provider {

    private final Context context;
    private final ActivityManager activityManager;

    private ProcessInfoSupplier(Context context, ActivityManager activityManager) {
        this.context = context;
        this.activityManager = activityManager;
    }

    static ProcessInfoSupplier create(Context context, ActivityManager activityManager) {

        return new ProcessInfoSupplier(context, activityManager);
    }

    @Override
    public Object get() {
        return DeviceCollector.getProcessInfo(context, activityManager);
    }
}
