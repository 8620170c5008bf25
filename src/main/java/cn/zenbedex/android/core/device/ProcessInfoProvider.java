package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.app.ActivityManager;
import android.content.Context;

final class ProcessInfoProvider implements Provider {
    private final Context context;
    private final ActivityManager activityManager;

    private ProcessInfoProvider(Context context, ActivityManager activityManager) {
        this.context = context;
        this.activityManager = activityManager;
    }

    static ProcessInfoProvider create(Context context, ActivityManager activityManager) {
        return new ProcessInfoProvider(context, activityManager);
    }

    @Override
    public Object get() {
        return DeviceCollector.getProcessInfo(context, activityManager);
    }
}
