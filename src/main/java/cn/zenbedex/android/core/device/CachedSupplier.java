package cn.zenbedex.android.core.device;

final class CachedSupplier implements Suppliers.Provider
{
    private static CachedSupplier instance = new CachedSupplier();

    static CachedSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getMemoryInfo();
    }
}
