package cn.zenbedex.android.core.device;

final class AndroidVersionProvider implements InfoProviders.Provider {
    private static AndroidVersionProvider instance = new AndroidVersionProvider();

    static AndroidVersionProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() throws Throwable {
        return DeviceCollector.getAndroidVersion();
    }
}
