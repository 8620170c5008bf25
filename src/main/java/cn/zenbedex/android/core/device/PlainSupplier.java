package cn.zenbedex.android.core.device;

final class PlainSupplier implements Suppliers.Provider
{
    private PlainSupplier() {}

    static PlainSupplier create()
    {
        return new PlainSupplier();
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getUptime();
    }
}
