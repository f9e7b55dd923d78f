/** Stand-in for AMap's location client (the device): each startLocation reports once, on the main thread, the position of the system property washcar.location ("lat,lng", e.g. -Dwashcar.location=24.606876,118.049566; city, codes and address come from the nearest place of stubs/resources/amap-places.json); without the property it reports error 13, as a phone without a fix does. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPlaces;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {}

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {}

    public void startLocation() {
        final AMapLocation location = new AMapLocation("lbs");
        String setting = System.getProperty("washcar.location");
        if (setting == null || setting.trim().isEmpty()) {
            location.setErrorCode(13);
            location.setErrorInfo("定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用");
        } else {
            String[] latLng = setting.split(",");
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
            location.setPlace(LocalPlaces.nearest(location.getLatitude(), location.getLongitude()));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
