/*
 * Gets one location through a single process-wide instance built on the application context.
 * getLngAndLat picks the network provider, else GPS, and answers at once from the last known
 * location. Otherwise it registers locationListener on the main looper; the first update
 * unregisters it and goes to the listener held in mListener. A later call replaces mListener, so a
 * pending update goes to the newest caller. removeListener cancels updates and drops the listener.
 */
package com.welmenia.scfocus.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * One location fix from the system LocationManager: the last known fix when there is one,
 * otherwise the next update from the network or GPS provider. The caller holds the location
 * permission.
 */
public class GPSUtils {

    public interface OnLocationResultListener {
        void onLocated(double latitude, double longitude);

        void onLocateFail();
    }

    private static GPSUtils instance;
    private final LocationManager locationManager;
    /**
     * Set by each getLngAndLat call and read only when an update arrives; the last-known path
     * answers the passed listener directly.
     */
    private OnLocationResultListener mListener;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Unregisters first so that only one fix is reported.
            removeUpdates();
            if (mListener != null) {
                mListener.onLocated(location.getLatitude(), location.getLongitude());
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private GPSUtils(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The first caller's context is used only for its application context, so the kept instance
     * holds no Activity.
     */
    public static synchronized GPSUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    /**
     * listener must not be null, since each outcome is sent to it, or to mListener, which holds
     * it.
     */
    @SuppressLint("MissingPermission")
    public void getLngAndLat(OnLocationResultListener listener) {
        mListener = listener;
        String provider = null;
        try {
            if (locationManager != null) {
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    provider = LocationManager.NETWORK_PROVIDER;
                } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    provider = LocationManager.GPS_PROVIDER;
                }
            }
            // Neither provider is enabled, or there is no LocationManager.
            if (provider == null) {
                listener.onLocateFail();
                return;
            }
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                listener.onLocated(last.getLatitude(), last.getLongitude());
                return;
            }
            // Asks for updates every 1000 ms with no minimum distance; the listener removes itself
            // after the first.
            locationManager.requestLocationUpdates(provider, 1000, 0, locationListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing location permission (SecurityException) or a provider the manager rejects
            // ends as a failure instead of a crash.
            listener.onLocateFail();
        }
    }

    public void removeListener() {
        removeUpdates();
        mListener = null;
    }

    private void removeUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }
}
