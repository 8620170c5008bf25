package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class SerialNumberProvider implements Provider {
    private static SerialNumberProvider instance = new SerialNumberProvider();

    static SerialNumberProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceCollector.getSerialNumber();
    }
}
