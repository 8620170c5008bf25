package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import cn.zenbedex.android.report.ReportManager;

final class ReportQueueSupplier implements Provider
{
    private ReportManager delegate;

    private ReportQueueSupplier(ReportManager delegate)
    {
        this.delegate = delegate;
    }

    public static ReportQueueSupplier create(ReportManager delegate)
    {
        return new ReportQueueSupplier(delegate);
    }

    @Override
    public Object get()
        throws Throwable
    {
        return DeviceCollector.reportData(delegate);
    }
}
