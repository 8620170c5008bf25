package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class SingletonInfoProvider implements Provider {

    private static SingletonInfoProvider instance = new SingletonInfoProvider();

    static SingletonInfoProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() throws Throwable {
        return DeviceCollector.getDeviceInfo();
    }
}
