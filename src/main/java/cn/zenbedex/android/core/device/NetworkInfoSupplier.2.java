package cn.zenbedex.android.core.device;

final class NetworkInfoSupplier implements Suppliers.Provider {

    private static NetworkInfoSupplier instance = new NetworkInfoSupplier();

    static NetworkInfoSupplier getInstance() {

        return instance;
    }

    @Override
    public Object get() throws Throwable {
        return DeviceCollector.getNetworkInfo();
    }
}
