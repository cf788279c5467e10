package weather.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.ads.camera.module.StringDecryptor;

public class LocationHelper {
    public LocationManager locationManager = null;
    public LocationListenerImpl listener;
    public LocationCallback callback;

    /**
     * Location update listener
     */
    public class LocationListenerImpl implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (callback != null) {
                callback.onLocation(location);
            }
            stopLocationUpdates();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
            stopLocationUpdates();
        }
    }

    /**
     * Start location update
     */
    public void startLocationUpdates(Context context) {
        try {
            if (!hasLocationPermission(context) && callback != null) {
                callback.onLocation(null);
            }
            locationManager = (LocationManager) context
                    .getSystemService(StringDecryptor.decrypt(""));
            if (locationManager.isProviderEnabled(StringDecryptor.decrypt(""))) {
                listener = new LocationListenerImpl();
                locationManager.requestLocationUpdates(StringDecryptor.decrypt(""), 1000, 0, listener);
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onLocation(null);
            }
        }
    }

    public final boolean hasLocationPermission(Context context) {
        if (context == null) return false;
        int st;
        if (Build.VERSION.SDK_INT >= 23) {
            st = context
                    .checkSelfPermission(StringDecryptor.decrypt(""));
        } else {
            st = ContextCompat.checkSelfPermission(context,
                    StringDecryptor.decrypt(""));
        }
        return st == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stop location update
     */
    public void stopLocationUpdates() {
        try {
            if (locationManager != null && listener != null) {
                locationManager.removeUpdates(listener);
                listener = null;
                locationManager = null;
            }
        } catch (Throwable e) {
        }
    }


    public interface LocationCallback {
        void onLocation(Location bdLocation);
    }

    public void setCallback(LocationCallback listener) {
        this.callback = listener;
    }

    public void getLocation(LocationCallback listener) {
        setCallback(listener);
    }

    public void start(Context context) {
        startLocationUpdates(context);
    }

    public void stop() {
        stopLocationUpdates();
    }

}
