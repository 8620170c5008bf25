package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.provider.Provider;

import android.content.Context;
import android.location.LocationManager;

final class LocationSupplier implements Provider
{
    private final Context context;
    private final LocationManager locationManager;

    private LocationSupplier(Context context, LocationManager locationManager)
    {
        this.context = context;
        this.locationManager = locationManager;
    }

    static LocationSupplier create(Context context, LocationManager locationManager)
    {
        return new LocationSupplier(context, locationManager);
    }

    @Override
    public Object get()
    {
        return DeviceCollector.getLocationInfo(context, locationManager);
    }
}
