package cn.zenbedex.android.core.device;

final class LocaleInfoSupplier implements Suppliers.Provider {

    private static LocaleInfoSupplier instance = new LocaleInfoSupplier();

    static LocaleInfoSupplier getInstance() {

        return instance;
    }

    @Override
    public Object get() {
        return DeviceCollector.getLocaleInfo();
    }
}
