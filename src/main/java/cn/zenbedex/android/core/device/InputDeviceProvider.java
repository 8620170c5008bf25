package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class InputDeviceProvider implements Provider {

    private static InputDeviceProvider instance = new InputDeviceProvider();

    static InputDeviceProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() throws Throwable {
        return DeviceCollector.getInputDevices();
    }
}
