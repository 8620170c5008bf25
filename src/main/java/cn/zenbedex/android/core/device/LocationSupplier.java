package cn.zenbedex.android.core.device;

import android.content.Context;
import android.location.LocationManager;

final class LocationSupplier implements Suppliers.Provider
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
