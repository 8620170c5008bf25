package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class NativeLibrarySupplier implements Provider
{
    private static NativeLibrarySupplier instance = new NativeLibrarySupplier();

    static NativeLibrarySupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getNativeLibraries();
    }
}
