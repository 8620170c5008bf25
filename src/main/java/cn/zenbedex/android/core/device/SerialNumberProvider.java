package cn.zenbedex.android.core.device;

final class SerialNumberProvider implements InfoProviders.Provider {
    private static SerialNumberProvider instance = new SerialNumberProvider();

    static SerialNumberProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceCollector.getSerialNumber();
    }
}
