/*
 * Feeds StatusBarNotifications straight into a NotificationListener service built by Robolectric,
 * and watches what the message manager tells a registered KMessageObserver. Observer calls land in
 * a blocking queue as Change records. next() waits up to 10 s for each one, and a short poll shows
 * that no further change arrived. The cases cover posting and removal, ignored packages and the
 * enabled switch, actions that send the notification's PendingIntents, and cancelling through
 * NotificationUtils. tearDown unregisters the observer, clears the manager and sets the static
 * isEnabled back to true, so no state carries over into the next test.
 */
package com.drarivik.notificationlib.notificationhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;


import com.cmcm.locker.sdk.notificationhelper.impl.controller.KMessageManagerImpl;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.KMessageManagerInterface;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.KMessageObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {
    private static final String ICQ = "com.icq.mobile.client";
    private static final String LINK = "com.igg.android.im";

    /** One (change type, message) pair per observer call; onRemove gives type -2. */
    static final class Change {
        final int type;
        final IMessage message;

        Change(int type, IMessage message) {
            this.type = type;
            this.message = message;
        }
    }

    /**
     * A blocking queue lets next() wait for a change instead of assuming it arrived synchronously.
     */
    private final BlockingQueue<Change> changes = new LinkedBlockingQueue<Change>();
    private final KMessageObserver observer = new KMessageObserver() {
        @Override
        public void onChange(int type, IMessage message) {
            changes.add(new Change(type, message));
        }

        @Override
        public void onRemove(IMessage message) {
            // -2 is chosen so that a removal stands apart from the types onChange passes, and the
            // action test expects it after a slide right.
            changes.add(new Change(-2, message));
        }
    };

    private Application context;
    private NotificationListener listener;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate before any notification is posted.
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        // Registered as the cover registers its observer.
        KMessageManagerInterface.getMessageManager().registerObserver(null, observer);
    }

    @After
    public void tearDown() {
        KMessageManagerInterface.getMessageManager().unRegisterObserver(observer);
        KMessageManagerImpl.getInstance().clear();
        NotificationListener.isEnabled = true;
    }

    public static StatusBarNotification notification(Context context, String pkg, int id, String title, String text,
                                                     PendingIntent content, PendingIntent delete) {
        // The "chat" channel id is passed because this Notification.Builder constructor requires
        // one.
        Notification.Builder builder = new Notification.Builder(context, "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(1000L * id)
                .setContentIntent(content)
                .setDeleteIntent(delete);
        Notification notification = builder.build();
        // The system fills the content view for apps built before Android N.
        notification.contentView = builder.createContentView();
        // Arguments are package, op package, id, null tag, uid 10001, initial pid 0, the
        // notification, the current user, no override group key, and the post time.
        return new StatusBarNotification(pkg, pkg, id, null, 10001, 0, notification, Process.myUserHandle(), null,
                System.currentTimeMillis());
    }

    private StatusBarNotification notification(String pkg, int id, String title, String text) {
        return notification(context, pkg, id, title, text, null, null);
    }

    private Change next() throws InterruptedException {
        // A null from the 10 s poll fails the test with "observer was not told".
        Change change = changes.poll(10, TimeUnit.SECONDS);
        assertNotNull("observer was not told", change);
        return change;
    }

    @Test
    public void postedNotificationsBecomeMessagesAndRemovalDropsThem() throws Exception {
        listener.onNotificationPosted(notification(ICQ, 7, "Alice", "See you at eight"));
        listener.onNotificationPosted(notification(LINK, 8, "Bob", "Lunch?"));

        Change first = next();
        // A new post arrives as type 1; the numeric message types are only compared, not
        // interpreted.
        assertEquals(1, first.type);
        assertEquals(ICQ, first.message.getPackageName());
        assertEquals(1026, first.message.getType());
        assertEquals("Alice", first.message.getTitle());
        assertEquals("See you at eight", first.message.getContent());
        Change second = next();
        assertEquals(LINK, second.message.getPackageName());
        assertEquals(1019, second.message.getType());
        assertEquals("Bob", second.message.getTitle());
        assertEquals("Lunch?", second.message.getContent());

        // A removal built from the same package and id 7 has to match the stored message: type -1
        // with an equal message.
        listener.onNotificationRemoved(notification(ICQ, 7, "Alice", "See you at eight"));
        Change removed = next();
        assertEquals(-1, removed.type);
        assertEquals(first.message, removed.message);

        // Posting it again reports it again, so it has left the store.
        listener.onNotificationPosted(notification(ICQ, 7, "Alice", "See you at eight"));
        assertEquals(1, next().type);
        // A 200 ms poll that returns nothing shows no extra change followed the repost.
        assertNull(changes.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void ignoredPackagesAndDisabledListenerGiveNoMessage() throws Exception {
        // The downloads provider package is expected to produce no message.
        listener.onNotificationPosted(notification("com.android.providers.downloads", 1, "file.zip", "Download complete"));
        NotificationUtils.enableNotificationListener(context, false);
        // Idling the main looper lets the disable take effect before the next post, so that post
        // must not be reported.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        listener.onNotificationPosted(notification(ICQ, 2, "Carol", "Hi"));
        NotificationUtils.enableNotificationListener(context, true);
        // The listener is enabled again, and idled, before the last post, which is the only one
        // expected through.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        listener.onNotificationPosted(notification(LINK, 3, "Dave", "Hello"));

        // The first message the observer hears of is the last one posted.
        Change change = next();
        assertEquals("Dave", change.message.getTitle());
        assertNull(changes.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void messageActionsSendTheNotificationIntents() throws Exception {
        Intent open = new Intent(Intent.ACTION_VIEW).setPackage(ICQ);
        // The content intent targets the constant package with ACTION_VIEW, so the started
        // activity can be matched by its action.
        PendingIntent content = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE);
        PendingIntent delete = PendingIntent.getBroadcast(context, 0, new Intent("icq.dismissed"),
                PendingIntent.FLAG_IMMUTABLE);
        listener.onNotificationPosted(notification(context, ICQ, 9, "Erin", "Call me", content, delete));
        IMessage message = next().message;

        // A slide right returns 0, starts the content intent's activity and then removes the
        // message, which shows up as type -2.
        assertEquals(0, message.getAction().onAction(IMessageAction.ACTION_SLIDE_RIGHT));
        assertEquals(open.getAction(), shadowOf(context).getNextStartedActivity().getAction());
        assertEquals(-2, next().type);

        // A slide left sends the delete intent, which is seen as the first recorded broadcast.
        assertEquals(0, message.getAction().onAction(IMessageAction.ACTION_SLIDE_LEFT));
        assertEquals("icq.dismissed", shadowOf(context).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void cancelBroadcastCancelsTheNotification() {
        StatusBarNotification posted = notification(ICQ, 11, "Frank", "Bye");
        // The notification is placed in the shadow's active list so that the cancel has something
        // to remove.
        shadowOf(listener).addActiveNotification(posted);

        // The cancel targets id 11 with no tag in that package, and idling the main looper lets it
        // reach the listener.
        NotificationUtils.cancelNotificationForce(context, 11, null, ICQ);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(0, listener.getActiveNotifications().length);
    }
}
