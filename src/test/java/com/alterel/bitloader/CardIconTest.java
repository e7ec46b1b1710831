/*
 * End-to-end test that a chat notification reaches the charging cover as a messenger card showing
 * the posting app's icon. It installs a fake package with a known bitmap icon, starts the cover
 * with the intent BootActivity launches, and posts a notification through NotificationListener. It
 * then keeps laying out the cover's message list until a MessengerViewHolder's avatar shows that
 * same Bitmap instance. It runs under the worker-process application and resets the shared message
 * manager's observer and messages at the end.
 */
package com.alterel.bitloader;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.cmcm.locker.sdk.notificationhelper.impl.controller.KMessageManagerImpl;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.KMessageManagerInterface;
import com.drarivik.notificationlib.notificationhelper.NotificationListener;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.eltavio.standard.ScreenSaverApplicationTest;
import com.eltavio.standard.boot.BootActivity;
import com.talvelor.ui.cover.cards.MessengerViewHolder;
import com.talvelor.ui.cover.animationlist.DynamicListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenSaverApplicationTest.WorkerProcessApplication.class)
public class CardIconTest {
    /**
     * The package that posts the notification; the same name is installed below so the icon lookup
     * finds it.
     */
    private static final String ICQ = "com.icq.mobile.client";

    /**
     * A notification of an installed chat app, shown as a card on the charging screen, carries
     * that app's icon.
     */
    @Test
    public void notificationCardShowsTheInstalledAppsIcon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh bitmap whose identity is checked at the end with assertSame, so any copy or
        // re-decode of it would fail the test.
        Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        PackageInfo chat = new PackageInfo();
        chat.packageName = ICQ;
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = ICQ;
        shadowOf(app.getPackageManager()).installPackage(chat);
        shadowOf(app.getPackageManager()).setApplicationIcon(ICQ, new BitmapDrawable(app.getResources(), icon));

        // The message manager keeps only its first observer, which an earlier test may hold.
        KMessageManagerInterface.getMessageManager().unRegisterObserver(null);
        // BootActivity is expected to start the cover; its recorded intent is reused to build
        // ScreenSaver2Activity, and setup takes it through to resumed and visible.
        Robolectric.buildActivity(BootActivity.class).create();
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<ScreenSaver2Activity> cover =
                Robolectric.buildActivity(ScreenSaver2Activity.class, started).setup();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        Notification.Builder builder = new Notification.Builder(app, "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle("Alice").setContentText("See you at eight");
        Notification notification = builder.build();
        // The system fills the content view for apps built before Android N.
        notification.contentView = builder.createContentView();
        // Posted as the ICQ package with id 7, no tag, uid 10001 and the current time, the way the
        // system would hand it to the listener.
        listener.onNotificationPosted(new StatusBarNotification(ICQ, ICQ, 7, null, 10001, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis()));

        DynamicListView list = (DynamicListView) cover.get().findViewById(com.drarivik.screensavernew.R.id.message_list);
        Bitmap shown = null;
        // Polls up to 1000 rounds, 20 ms apart. Each round drains the main looper, then forces a
        // 720 by 1280 measure and layout so the list creates child views and holders for its
        // items.
        for (int i = 0; i < 1000 && shown != icon; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            for (int c = 0; c < list.getChildCount(); c++) {
                Object holder = list.getChildViewHolder(list.getChildAt(c));
                // Only a messenger card whose avatar already holds a BitmapDrawable counts; any
                // other drawable keeps the loop going.
                if (holder instanceof MessengerViewHolder
                        && ((MessengerViewHolder) holder).avatarView.getDrawable() instanceof BitmapDrawable) {
                    shown = ((BitmapDrawable) ((MessengerViewHolder) holder).avatarView.getDrawable()).getBitmap();
                }
            }
        }
        assertSame(icon, shown);
        // Tears the cover down and clears the shared message manager so later tests start empty.
        cover.pause().stop().destroy();
        KMessageManagerInterface.getMessageManager().unRegisterObserver(null);
        KMessageManagerImpl.getInstance().clear();
    }
}
