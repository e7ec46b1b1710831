package com.talvelor.cmcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The base of AlarmTextTask and GuideLoadTask: the work runs off the main thread and its result
 * reaches onPostExecute on the main thread; a task runs once.
 */
@RunWith(RobolectricTestRunner.class)
public class ConcurrentTaskTest {

    static final class RecordingTask extends ConcurrentTask {
        final CountDownLatch worked = new CountDownLatch(1);
        volatile Thread workThread;
        Thread postThread;
        Object posted;

        @Override
        protected Object doInBackground(Object[] params) {
            workThread = Thread.currentThread();
            worked.countDown();
            return "alarm " + params[0];
        }

        @Override
        protected void onPostExecute(Object result) {
            postThread = Thread.currentThread();
            posted = result;
        }
    }

    @Test
    public void resultReachesMainThreadAndTaskRunsOnce() throws Exception {
        RecordingTask task = new RecordingTask();
        task.execute("7:00");
        try {
            task.execute("8:00");
            fail("a running task must not start again");
        } catch (IllegalStateException expected) {
        }
        task.worked.await(5, TimeUnit.SECONDS);
        for (int i = 0; i < 50 && task.posted == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("alarm 7:00", task.posted);
        assertSame(Looper.getMainLooper().getThread(), task.postThread);
        assertNotSame(task.postThread, task.workThread);
        assertEquals(ConcurrentTask.Status.FINISHED, task.getStatus());
        try {
            task.execute("9:00");
            fail("a finished task must not run again");
        } catch (IllegalStateException expected) {
        }
    }
}
