/*
 * Opens the charging cover through ChargingScreenTest helpers and checks its main page from the
 * same activity: the clock after a time tick, the date, alarm and weather widgets, the battery
 * percent before and after a new battery broadcast, the charging widget's two modes, and a phase's
 * tip popup. assertSeen is the shared check that a view is really on screen. Each test needs a
 * screen opened by openOnCharger, which the @After hook closes again.
 */
package com.drarivik.screensavernew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvelor.ui.cover.style.DateTextFormatter;
import com.talvelor.ui.cover.widget.WidgetMainLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J13: the main page of the charging screen as the ":worker" process shows it, with the outside
 * servers on the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChargingScreenTest.WeatherOnApplication.class)
public class MainPageTest {

    /**
     * Closes the screen opened by openOnCharger after each test, so the next test does not start
     * with a cover already shown.
     */
    @After
    public void closeScreen() {
        ChargingScreenTest.close();
    }

    /**
     * The clock and date follow the time tick, the next alarm shows, today's weather comes from
     * the stub, the charging widget shows the broadcast's percent and the time left, switches
     * between its modes, and a tapped phase shows its tip.
     */
    @Test
    public void clockAlarmWeatherAndChargingWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The alarm must be set before the screen opens, so the alarm widget has a value to show
        // at the visibility check below.
        Settings.System.putString(app.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED, "Tue 07:30");
        // Opens at 64 percent, the value the center percent must show before the second battery
        // broadcast.
        Activity activity = ChargingScreenTest.openOnCharger(64);
        View main = activity.findViewById(R.id.layout_middle);

        TextView minute = (TextView) main.findViewById(R.id.widget_time_minute);
        // A placeholder no formatted time can equal, so passing the check proves the tick rewrote
        // the minute.
        minute.setText("--");
        String format = DateFormat.is24HourFormat(app) ? "HH:mm" : "hh:mm";
        // The tick may cross a minute boundary, so both the time before and the time after it are
        // accepted below.
        String before = DateTextFormatter.getInstance().formatTime(0, format);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        // Hour and minute views are joined as the formatter writes them; "07" and "30" give
        // "07:30".
        String shown = ChargingScreenTest.text(main, R.id.widget_time_hour) + ":" + minute.getText();
        assertTrue(shown, shown.equals(before) || shown.equals(DateTextFormatter.getInstance().formatTime(0, format)));
        assertEquals(DateTextFormatter.getInstance().getWeekdayDate(0), ChargingScreenTest.text(main, R.id.widget_date));
        assertEquals(View.VISIBLE, main.findViewById(R.id.widget_alarm).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.widget_weather).getVisibility());
        assertTrue(ChargingScreenTest.text(main, R.id.temperature_text).contains("18"));

        assertEquals("64%", ChargingScreenTest.text(main, R.id.center_battery_percent));
        // The pattern alone also matches an empty string, so emptiness is ruled out separately;
        // "1H 20M", "1H" and "20M" pass.
        assertTrue(ChargingScreenTest.text(main, R.id.charging_battery_time).matches("(\\d+H)? ?(\\d+M)?")
                && !ChargingScreenTest.text(main, R.id.charging_battery_time).isEmpty());
        // Replaces the held battery broadcast with 70 percent, still on AC, which the page must
        // pick up after the run.
        app.sendStickyBroadcast(ChargingTriggerTest.battery(70, BatteryManager.BATTERY_PLUGGED_AC));
        ChargingScreenTest.run(300);
        assertEquals("70%", ChargingScreenTest.text(main, R.id.center_battery_percent));

        WidgetMainLayout widgets = (WidgetMainLayout) main.findViewById(R.id.locker_main);
        View phases = main.findViewById(R.id.charging_phases);
        // In charging mode the top percent shows the bare number "70" and the phases are hidden;
        // pausing reverses both.
        widgets.startCharging();
        ChargingScreenTest.run(1000);
        assertTrue(widgets.isCharging());
        View widget = main.findViewById(R.id.widget_charging);
        assertSeen(main.findViewById(R.id.top_battery_percent), widget);
        assertSeen(main.findViewById(R.id.charging_battery_minute), widget);
        assertEquals("70", ChargingScreenTest.text(main, R.id.top_battery_percent));
        assertEquals(View.INVISIBLE, phases.getVisibility());
        widgets.pauseCharging();
        ChargingScreenTest.run(1000);
        assertFalse(widgets.isCharging());
        assertEquals(View.VISIBLE, phases.getVisibility());
        assertSeen(main.findViewById(R.id.center_battery_percent), widget);

        main.findViewById(R.id.three_phases_fast_ll).performClick();
        // The tip is the latest popup the application shadow recorded after the click.
        PopupWindow tip = shadowOf(app).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        assertEquals("Fast charging: charges quickly up to 80%",
                ChargingScreenTest.text(tip.getContentView(), R.id.text_new));
    }

    /**
     * The view is seen: it and each of its parents are visible and opaque, and it lies whole
     * within the given ancestor on screen.
     */
    static void assertSeen(View view, View within) {
        // Walks up while the parent is a View and stops at the first parent that is not one, such
        // as the view root.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            assertEquals(View.VISIBLE, v.getVisibility());
            // A zero delta demands full opacity, so a view still fading in fails.
            assertEquals(1f, v.getAlpha(), 0f);
        }
        Rect bounds = new Rect();
        // Fails when the ancestor has no visible part on screen; otherwise fills bounds with that
        // visible part.
        assertTrue(within.getGlobalVisibleRect(bounds));
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // A view of zero width or height would not be seen, so it fails here before the
        // containment check.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        // The view's screen rectangle is built from its position and size; at 10,20 with 100 by 50
        // it is 10,20,110,70 and must lie inside bounds.
        assertTrue(bounds + " holds " + at[0] + "," + at[1],
                bounds.contains(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())));
    }
}
