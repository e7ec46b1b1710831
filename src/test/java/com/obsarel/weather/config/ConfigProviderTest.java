/*
 * Checks that weather settings written through ConfigProvider can be read back through the same
 * provider. It also checks that WeatherConfig sees the stored city. The second half queries the
 * app's "active" receiver to find its provider URI, then writes through a LockerActiveController
 * on that URI, as another locker would. Both halves share the stored integer key, so the value
 * written first is what the controller sees.
 */
package com.obsarel.weather.config;

import android.content.Context;
import android.net.Uri;

import com.obsarel.weather.config.internal.LockerActiveController;
import com.obsarel.weather.config.internal.LockerActiveInfo;
import com.obsarel.weather.config.internal.LockerActiveReceiverQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConfigProviderTest {

    /**
     * J25: values written through ConfigProvider (update) are read back through it (insert), and
     * the app's "active" receiver and provider let another locker find it and reach its settings.
     */
    @Test
    public void providersCarryTheWeatherSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // Keys are passed exactly as stored, numeric suffix included.
        ConfigProvider.writeInt(context, "sdk_fahrenheit_unit_6", 2);
        ConfigProvider.writeString(context, "sdk_city_name_2", "Paris");
        assertEquals(2, ConfigProvider.readInt(context, "sdk_fahrenheit_unit_6", 0));
        assertEquals("Paris", ConfigProvider.readString(context, "sdk_city_name_2", ""));
        // The default WeatherConfig reads the same stored city name, not a copy of its own.
        assertEquals("Paris", WeatherConfig.getDefault().getCityName());

        // A null argument is passed. Exactly one active locker is expected: this app itself.
        List<LockerActiveInfo> infos = new LockerActiveReceiverQuery(context).queryActiveInfos(null);
        assertEquals(1, infos.size());
        Uri uri = infos.get(0).getUri();
        // The URI must point at this app's active-provider authority.
        assertEquals("content://com.eltavio.standard.launcher.locker.weather.sdk.active.authority", uri.toString());
        // Writing 0 through the controller is expected to answer 2, the value stored at the top of
        // the test.
        assertEquals(2, new LockerActiveController(uri, context.getContentResolver()).putInt("sdk_fahrenheit_unit_6", 0));
    }
}
