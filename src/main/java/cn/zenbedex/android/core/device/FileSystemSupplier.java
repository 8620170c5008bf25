package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class FileSystemSupplier implements Provider
{
    private static FileSystemSupplier instance = new FileSystemSupplier();

    static FileSystemSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readFileSystems();
    }
}
