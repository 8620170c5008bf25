package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class ContextInfoSupplier implements Provider {

    private Context context;

    private ContextInfoSupplier(Context context) {
        this.context = context;
    }

    public static ContextInfoSupplier create(Context context) {

        return new ContextInfoSupplier(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getContextInfo(context);
    }
}
