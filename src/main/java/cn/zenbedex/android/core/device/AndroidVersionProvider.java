package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class AndroidVersionProvider implements Provider {
    private static AndroidVersionProvider instance = new AndroidVersionProvider();

    static AndroidVersionProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() throws Throwable {
        return DeviceCollector.getAndroidVersion();
    }
}
