package cn.zenbedex.android.core.device;

final class DeviceIdProvider implements InfoProviders.Provider {
    private static DeviceIdProvider instance = new DeviceIdProvider();

    static DeviceIdProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceCollector.getDeviceId();
    }
}
