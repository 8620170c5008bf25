package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import cn.zenbedex.android.report.ReportManager;

final class ThrowingSupplier implements Provider
{
    private ReportManager delegate;

    private ThrowingSupplier(ReportManager delegate)
    {
        this.delegate = delegate;
    }

    public static ThrowingSupplier create(ReportManager delegate)
    {
        return new ThrowingSupplier(delegate);
    }

    @Override
    public Object get()
        throws Throwable
    {
        return DeviceCollector.reportData(delegate);
    }
}
