package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.provider.Provider;

final class ContextProvider implements Provider {

    private Context context;

    private ContextProvider(Context context) {
        this.context = context;
    }

    public static ContextProvider of(Context context) {
        return new ContextProvider(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getAndroidVersion(context);

    }


}
