package cn.zenbedex.android.core.device;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class LocationFixListener implements LocationListener
{
    boolean hasFix = false;

    /**
     * 定位变化事件回调
     */
    @Override
    public void onLocationChanged(Location location)
    {
        // 经纬度均为 0 视为无效定位
        if ((location.getLatitude() == 0.0) && (location.getLongitude() == 0.0))
        {
            return;
        }
        hasFix = true;
    }

    /**
     * 定位状态change事件回调
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // 如果状态为不可用（LocationProvider.OUT_OF_SERVICE）或暂时不可用（LocationProvider.TEMPORARILY_UNAVAILABLE）
        if (status == 0 || status == 1) {
            hasFix = false;
        }
    }

    /**
     * 定位提供者关闭事件回调
     */
    @Override
    public void onProviderDisabled(String provider) {
        hasFix = false;
    }

    /**
     * 定位提供者启用事件回调
     */
    @Override
    public void onProviderEnabled(String provider) {

    }
}
