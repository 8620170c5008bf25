package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;

final class CarrierInfoProvider implements Provider {
    private final Context context;

    private CarrierInfoProvider(Context context) {
        this.context = context;
    }

    static CarrierInfoProvider create(Context context) {
        return new CarrierInfoProvider(context);
    }

    @Override
    public Object get() throws Throwable {
        return DeviceCollector.getCarrierInfo(context);
    }
}
