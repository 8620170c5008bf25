package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class SingletonSensorProvider implements Provider {

    private static SingletonSensorProvider instance = new SingletonSensorProvider();

    static SingletonSensorProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceCollector.getNetworkState();
    }
}
