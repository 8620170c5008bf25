package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class InputMethodSupplier implements Provider
{
    private final Context context;

    private InputMethodSupplier(Context context)
    {
        this.context = context;
    }

    static InputMethodSupplier create(Context context)
    {
        return new InputMethodSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readInputMethods(context);
    }
}
