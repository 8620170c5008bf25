package cn.zenbedex.android.core.device;

final class SingletonSupplierE implements Suppliers.Provider
{
    private static SingletonSupplierE instance = new SingletonSupplierE();

    static SingletonSupplierE getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getAudioInfo();
    }
}
