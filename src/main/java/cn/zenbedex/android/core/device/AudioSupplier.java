package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class AudioSupplier implements Provider
{
    private static AudioSupplier instance = new AudioSupplier();

    static AudioSupplier getInstance()
    {
        return instance;
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getAudioInfo();
    }
}
