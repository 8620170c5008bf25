package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class LocaleInfoSupplier implements Provider {

    private static LocaleInfoSupplier instance = new LocaleInfoSupplier();

    static LocaleInfoSupplier getInstance() {

        return instance;
    }

    @Override
    public Object get() {
        return DeviceCollector.getLocaleInfo();
    }
}
