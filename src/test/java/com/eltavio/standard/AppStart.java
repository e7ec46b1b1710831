package com.eltavio.standard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;

import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.eltavio.standard.boot.BootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.CloudConfigStub;
import stubs.server.CrashStub;
import stubs.server.RcmdStub;
import stubs.server.ReportStub;
import stubs.server.StubServer;
import stubs.server.WeatherStub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app the way Android would, with Robolectric as its host:
 *
 *   mvn -o test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 *       -Dbroadcasts=power_connected,screen_off,screen_on,power_disconnected,boot_completed
 *
 * Robolectric creates ScreenSaverApplication as the ":worker" process, where the screen saver runs
 * (one JVM is one process, so the launcher runs there too), with the outside servers on the stub
 * server (stubs/); the launcher activity is started, then the system broadcasts named in
 * -Dbroadcasts are delivered in order, as Android sends them. Each activity started on the way is
 * created in turn. What happened is printed, and a PNG of each screen shown (and of the screen in
 * front after each broadcast) is saved under target/app-start/, drawn with Robolectric's native
 * graphics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostedApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static StubServer stubs;

    /**
     * The ":worker" process, with the outside servers replaced by the stub server on this machine
     * before the app starts.
     */
    public static class HostedApplication extends ScreenSaverApplicationTest.WorkerProcessApplication {
        @Override
        protected void processStarting() {
            try {
                if (stubs == null) {
                    stubs = StubServer.start();
                    ReportStub.install(stubs);
                    CrashStub.install(stubs);
                    WeatherStub.install(stubs);
                    CloudConfigStub.install(stubs);
                    RcmdStub.install(stubs);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            super.processStarting();
        }
    }

    private final File out = new File("target/app-start");
    private Application app;
    private Activity current;
    private int screens;
    private int battery = 64;
    private Activity shown;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        app = RuntimeEnvironment.getApplication();
        say("application created: ScreenSaverApplication in :worker"
                + ", screen saver on: " + ScreenSaverConfigManager.getInstance(app).isScreenSaverEnabled());

        // Android always holds a battery broadcast: the device runs on battery until power_connected.
        app.sendStickyBroadcast(batteryChanged(0));
        idle();

        say("launcher: " + BootActivity.class.getName());
        show(Robolectric.buildActivity(BootActivity.class).setup().get());
        followStarts();

        String broadcasts = System.getProperty("broadcasts", "");
        for (String name : broadcasts.split(",")) {
            if (!name.trim().isEmpty()) {
                deliver(name.trim());
                if (shown != null && !shown.isFinishing()) {
                    show(shown);
                }
                followStarts();
                if (current != null && !current.isFinishing()) {
                    // The screen in front after the broadcast, as it looks now.
                    show(current);
                } else if (current != null) {
                    say("  " + current.getClass().getSimpleName() + " finished");
                    current = null;
                }
            }
        }
    }

    private void deliver(String name) throws Exception {
        say("broadcast: " + name);
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        switch (name) {
            case "power_connected":
                app.sendStickyBroadcast(batteryChanged(BatteryManager.BATTERY_PLUGGED_AC));
                app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
                break;
            case "power_disconnected":
                app.sendStickyBroadcast(batteryChanged(0));
                app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
                break;
            case "screen_off":
                shadowOf(power).setIsInteractive(false);
                app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
                break;
            case "screen_on":
                shadowOf(power).setIsInteractive(true);
                app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
                break;
            case "boot_completed":
                app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
                break;
            default:
                throw new IllegalArgumentException("unknown broadcast " + name
                        + " (power_connected, power_disconnected, screen_off, screen_on, boot_completed)");
        }
        idle();
    }

    private Intent batteryChanged(int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, battery);
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        intent.putExtra(BatteryManager.EXTRA_STATUS, plugged != 0
                ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING);
        intent.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
        intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, 300);
        intent.putExtra(BatteryManager.EXTRA_VOLTAGE, 4000);
        return intent;
    }

    /**
     * Creates each activity the app started, as Android would.
     */
    private void followStarts() throws Exception {
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent() == null
                    || !started.getComponent().getPackageName().equals(app.getPackageName())) {
                say("started outside the app: " + started);
                continue;
            }
            say("activity started: " + started.getComponent().getClassName());
            Class<? extends Activity> type = Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class);
            show(Robolectric.buildActivity(type, started).setup().get());
        }
    }

    private void show(Activity activity) throws Exception {
        idle();
        if (activity.isFinishing()) {
            say("  " + activity.getClass().getSimpleName() + " finished");
            return;
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        shown = activity;
        File png = new File(out, (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
        OutputStream stream = new FileOutputStream(png);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } finally {
            stream.close();
        }
        say("  " + activity.getClass().getSimpleName() + " shown, saved " + png.getPath());
        current = activity;
    }

    private static void idle() throws InterruptedException {
        // The main looper's clock runs on with the background threads, so what the app posts
        // with a delay (the cover's data load, its widget updates) happens as on a device.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void say(String line) {
        System.out.println("[app-start] " + line);
    }
}
