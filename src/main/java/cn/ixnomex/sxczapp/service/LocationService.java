package cn.ixnomex.sxczapp.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

/**
 * Asks the LocationManager for a position every {@link #interval} ms and keeps the last one as the
 * strings "lat", "lon" and "hasLocation" in the "sxczapp_data" preferences, where the bridge reads them.
 */
public class LocationService extends Service implements LocationListener {
    /** Time between location updates, in milliseconds. */
    public static long interval = 60000;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationManager.removeUpdates(this);
        try {
            for (String provider : locationManager.getProviders(true)) {
                locationManager.requestLocationUpdates(provider, interval, 0, this);
            }
        } catch (SecurityException e) {
            Log.w("LocationService", "location permission not granted", e);
        }
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        getSharedPreferences("sxczapp_data", MODE_PRIVATE).edit()
                .putString("lat", String.valueOf(location.getLatitude()))
                .putString("lon", String.valueOf(location.getLongitude()))
                .putString("hasLocation", "true").apply();
    }

    @Override
    public void onDestroy() {
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // abstract before API 30
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
