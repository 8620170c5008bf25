package cn.zenbedex.android.core.device;

final class SingletonSupplierF implements Suppliers.Provider
{
    private static SingletonSupplierF instance = new SingletonSupplierF();

    static SingletonSupplierF getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getPowerInfo();
    }
}
