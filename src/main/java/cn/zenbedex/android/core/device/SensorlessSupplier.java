package cn.zenbedex.android.core.device;

final class SensorlessSupplier implements Suppliers.Provider
{
    private static SensorlessSupplier instance = new SensorlessSupplier();

    static SensorlessSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getBooleanFlag();
    }
}
