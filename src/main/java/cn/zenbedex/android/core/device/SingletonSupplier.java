package cn.zenbedex.android.core.device;

final class SingletonSupplier implements Suppliers.Provider
{
    private static SingletonSupplier instance = new SingletonSupplier();

    static SingletonSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getRomInfo();
    }
}
