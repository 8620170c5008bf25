package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

final class VpnStateProvider implements Provider {

    private static VpnStateProvider instance = new VpnStateProvider();

    static VpnStateProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return DeviceCollector.getVpnState();
    }
}
