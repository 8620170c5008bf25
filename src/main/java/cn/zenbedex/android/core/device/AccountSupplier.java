package cn.zenbedex.android.core.device;

import android.content.Context;
import cn.zenbedex.android.core.device.provider.Provider;

final class AccountSupplier implements Provider
{
    private final Context context;

    private AccountSupplier(Context context)
    {
        this.context = context;
    }

    static AccountSupplier create(Context context)
    {
        return new AccountSupplier(context);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readAccounts(context);
    }
}
