package cn.zenbedex.android.core.device;

final class RuntimeInfoSupplier implements Suppliers.Provider {

    private static RuntimeInfoSupplier instance = new RuntimeInfoSupplier();

    static RuntimeInfoSupplier getInstance() {

        return instance;
    }

    @Override
    public Object get() throws Throwable {
        return DeviceCollector.getRuntimeInfo();
    }
}
