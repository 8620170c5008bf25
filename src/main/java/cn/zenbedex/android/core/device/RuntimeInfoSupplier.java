package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class RuntimeInfoSupplier implements Provider {

    private static RuntimeInfoSupplier instance = new RuntimeInfoSupplier();

    static RuntimeInfoSupplier getInstance() {

        return instance;
    }

    @Override
    public Object get() throws Throwable {
        return DeviceCollector.getRuntimeInfo();
    }
}
