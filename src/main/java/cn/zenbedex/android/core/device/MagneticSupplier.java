package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class MagneticSupplier implements Provider
{
    private static MagneticSupplier instance = new MagneticSupplier();

    static MagneticSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readMagnetic();
    }
}
