package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class BatteryInfoProvider implements Provider {

    private BatteryInfoProvider() {
    }

    public static BatteryInfoProvider create() {
        return new BatteryInfoProvider();
    }

    @Override
    public Object get() {
        return DeviceCollector.getBatteryInfo();
    }
}
