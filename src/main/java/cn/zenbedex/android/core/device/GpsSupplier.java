package cn.zenbedex.android.core.device;

import android.content.Context;
import android.location.LocationManager;
import cn.zenbedex.android.core.device.provider.Provider;

final class GpsSupplier implements Provider
{
    private final Context context;
    private final LocationManager locationManager;

    private GpsSupplier(Context context, LocationManager locationManager)
    {
        this.context = context;
        this.locationManager = locationManager;
    }

    static GpsSupplier create(Context context, LocationManager locationManager)
    {
        return new GpsSupplier(context, locationManager);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.readLocationProviderCount(context, locationManager);
    }
}
