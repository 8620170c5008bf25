package cn.zenbedex.android.core.device;

final class SingletonSupplierB implements Suppliers.Provider
{
    private static SingletonSupplierB instance = new SingletonSupplierB();

    static SingletonSupplierB getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getSettingsInfo();
    }
}
