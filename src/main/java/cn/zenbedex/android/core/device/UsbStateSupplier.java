package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class UsbStateSupplier implements Provider {

    private static UsbStateSupplier instance = new UsbStateSupplier();

    static UsbStateSupplier getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceCollector.getUsbState();
    }
}
