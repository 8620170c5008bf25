package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class DeviceIdProvider implements Provider {
    private static DeviceIdProvider instance = new DeviceIdProvider();

    static DeviceIdProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceCollector.getDeviceId();
    }
}
