package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class BluetoothSupplier implements Provider
{
    private final Context context;

    private BluetoothSupplier(Context context)
    {
        this.context = context;
    }

    static BluetoothSupplier create(Context context)
    {
        return new BluetoothSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readBluetoothInfo(context);
    }
}
