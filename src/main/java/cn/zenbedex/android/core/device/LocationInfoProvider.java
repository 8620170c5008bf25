package cn.zenbedex.android.core.device;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.core.device.provider.Provider;

final class LocationInfoProvider implements Provider {

    private final LocationManager locationManager;
    private Context context;

    private LocationInfoProvider(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    public static LocationInfoProvider create(Context context, LocationManager locationManager) {
        return new LocationInfoProvider(context, locationManager);
    }

    @Override
    public Object get() {
        return DeviceCollector.getLocationInfo(context, locationManager);
    }
}
