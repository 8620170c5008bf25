package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class SingletonDataProvider implements Provider {

    private static SingletonDataProvider instance = new SingletonDataProvider();

    static SingletonDataProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceCollector.getUsbState();
    }
}
