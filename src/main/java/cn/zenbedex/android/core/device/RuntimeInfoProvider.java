package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class RuntimeInfoProvider implements Provider {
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
