package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class NoArgInfoProvider implements Provider {

    private NoArgInfoProvider() {
    }

    public static NoArgInfoProvider create() {
        return new NoArgInfoProvider();
    }

    @Override
    public Object get() {
        return DeviceCollector.getBatteryInfo();
    }
}
