/*
 * Checks that CMLog, once set up with initDebug and with external storage mounted, writes a start
 * banner plus the warning and error lines to cmlog/cmlog0.0.log under the app's external files
 * directory, and leaves debug lines out. The test reads the whole file back as UTF-8 and matches
 * each line's tag, level and message text.
 */
package com.cmcm.common.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
// The part on its own, without the app's start.
@Config(application = Application.class)
public class CMLogTest {
    /**
     * At the default level 5, warnings and errors go to the log file; debug and info don't.
     */
    @Test
    public void warningsAndErrorsGoToTheLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow environment reports storage as mounted before CMLog is set up, because the
        // test reads the log back from external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CMLog.initDebug(app, false);
        CMLog.logDebug("CMLogTest", "debug line");
        CMLog.logWarn("CMLogTest", "warn line");
        // Format arguments are applied before writing, so "error %d" with 42 is expected in the
        // file as "error 42".
        CMLog.logErrorFormat("CMLogTest", "error %d", 42);

        File file = new File(app.getExternalFilesDir(null), "cmlog/cmlog0.0.log");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("========== new begin process:"));
        assertTrue(text, text.contains(" : [CMLogTest][WARN]/ warn line\n"));
        assertTrue(text, text.contains(" : [CMLogTest][ERROR]/ error 42\n"));
        assertFalse(text, text.contains("debug line"));
    }
}
