package com.eltavio.standard.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.eltavio.standard.support.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationControllerTest {

    /**
     * Without Google Play services and with the Baidu stand-in finding no fix, the request ends
     * with Android's LocationManager, and the fix is cached for the next start.
     */
    @Test
    public void requestFallsThroughGoogleAndBaiduToLocationManager() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);

        PreferencesManager.init(app);
        LocationController.init(app);
        LocationController.getInstance().requestLocation();
        shadowOf(Looper.getMainLooper()).idle();

        LocationPoint point = LocationController.getInstance().getLocation();
        assertEquals(31.25, point.latitude, 1e-9);
        assertEquals(121.5, point.longitude, 1e-9);
        assertEquals("31.25&121.5", PreferencesManager.getInstance().getLocationPointStr());
    }
}
