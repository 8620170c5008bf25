package cn.zenbedex.android.core.device;

final class FinalSupplier implements Suppliers.Provider
{
    private static FinalSupplier instance = new FinalSupplier();

    static Suppliers.Provider getInstance()
    {
        return instance;
    }

    @Override
    public final Object get()
    {
        return DeviceCollector.getDeviceCode();
    }
}
