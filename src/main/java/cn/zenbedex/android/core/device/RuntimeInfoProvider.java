package cn.zenbedex.android.core.device;

final class RuntimeInfoProvider implements InfoProviders.Provider {
    private RuntimeInfoProvider() {
    }

    static RuntimeInfoProvider create() {
        return new RuntimeInfoProvider();
    }

    @Override
    public Object get() {
        return DeviceCollector.getRuntimeInfo();
    }
}
