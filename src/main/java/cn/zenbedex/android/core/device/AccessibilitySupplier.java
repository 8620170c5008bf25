package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class AccessibilitySupplier implements Provider {

    private Context context;

    private AccessibilitySupplier(Context context) {
        this.context = context;
    }

    public static AccessibilitySupplier create(Context context) {

        return new AccessibilitySupplier(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getAccessibilityServices(context);
    }
}
