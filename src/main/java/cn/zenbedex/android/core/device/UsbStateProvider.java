package cn.zenbedex.android.core.device;

import android.content.Context;

import cn.zenbedex.android.core.device.provider.Provider;

final class UsbStateProvider implements Provider {

    private Context context;

    private UsbStateProvider(Context context) {
        this.context = context;
    }

    public static UsbStateProvider create(Context context) {
        return new UsbStateProvider(context);
    }

    @Override
    public Object get() {
        return DeviceCollector.getUsbState(context);
    }
}
