/*
 * Process-wide logger that sends each message either to logcat or to rotating files under the
 * app's external files directory. init builds a java.util.logging Logger named after the process
 * and attaches a FileHandler that uses CMLogFormatter. Each log method then checks releaseEnabled
 * and logLevel to pick the destination. writeToFile does nothing until init has set the logger.
 * Once a logger exists, later init calls return at once, keeping the first level and debug flag.
 */
package com.cmcm.common.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CMLog {
    /**
     * Shared with CMLogFormatter, which stamps each file line with it.
     */
    static SimpleDateFormat timeFormat;
    private static FileHandler fileHandler;
    /**
     * Each log method writes to file when releaseEnabled is set or when logLevel is at most its
     * own bound: 3 for debug, 4 for info, 5 for warn and 6 for error. Otherwise the message goes
     * to logcat, and only in debug mode. Level 7 or above keeps everything in logcat, and level 3
     * or below sends everything to file.
     */
    private static int logLevel;
    private static Logger logger;
    /**
     * Read from preferences only after the file handler is attached, so it stays false when no log
     * directory is available.
     */
    private static boolean releaseEnabled;
    private static boolean debugMode;

    static {
        timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        logger = null;
        fileHandler = null;
        debugMode = false;
        releaseEnabled = false;
        logLevel = 5;
    }

    /**
     * If no process name can be found, nothing is set and a later call can try again.
     */
    public static synchronized void init(Context context, int level, boolean debug) {
        if (logger == null) {
            String processName = getProcessName(context);
            if (!TextUtils.isEmpty(processName)) {
                String filePattern;
                try {
                    // Example: process app:push gives logger cmlog.push and files push%u.%g.log. A
                    // name with no colon, or one that ends in a colon, uses cmlog.
                    int colonIndex = processName.lastIndexOf(':');
                    String loggerName;
                    // sub-processes ("pkg:name") get their own logger and log files
                    if (colonIndex != -1 && colonIndex != processName.length() - 1) {
                        processName = processName.substring(colonIndex + 1);
                        loggerName = "cmlog." + processName;
                        filePattern = processName + "%u.%g.log";
                    } else {
                        loggerName = "cmlog";
                        filePattern = "cmlog%u.%g.log";
                    }
                    logLevel = level;
                    debugMode = debug;
                    logger = Logger.getLogger(loggerName);
                } catch (Exception ex) {
                    Log.e("CMLog", "cm operation logger init failed!", ex);
                    return;
                }
                try {
                    String logDirectory = getLogDirectory(context);
                    if (!TextUtils.isEmpty(logDirectory)) {
                        String filePath = logDirectory + filePattern;
                        CMLogFormatter formatter = new CMLogFormatter();
                        // In the pattern, %u is a number that keeps files unique between processes
                        // and %g is the rotation generation. Each file holds up to 512000 bytes,
                        // three files rotate, and existing files are appended to.
                        fileHandler = new FileHandler(filePath, 512000, 3, true);
                        fileHandler.setLevel(Level.ALL);
                        fileHandler.setFormatter(formatter);
                        logger.addHandler(fileHandler);
                        loadReleaseSwitch(context);
                        writeToFile("==================================================================");
                        writeToFile("========== new begin process:" + processName + "  debug mode:" + debugMode);
                    }
                } catch (Exception ex) {
                    // The logger stays set even when this fails, so writeToFile still logs through
                    // it, just without this handler.
                    fileHandler = null;
                    Log.e("CMLog", "cm operation logger file init failed!", ex);
                }
            }
        }
    }

    public static synchronized void initDebug(Context context, boolean debug) {
        init(context, 5, debug);
    }

    /**
     * Logs at INFO so the record passes the handler's level, and swallows any exception.
     */
    public static void writeToFile(String message) {
        if (logger != null) {
            try {
                logger.info(message);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns null unless external storage is mounted and the cmlog folder exists or can be
     * created. The returned path always ends with a separator, so init can append the file pattern
     * directly.
     */
    private static String getLogDirectory(Context context) {
        String logDirectory = null;
        String state = Environment.getExternalStorageState();
        if (state.equals("mounted")) {
            File rootDir = context.getExternalFilesDir(null);
            if (rootDir != null) {
                File targetDir = new File(rootDir.getAbsolutePath(), "cmlog");
                if (!targetDir.exists()) {
                    targetDir.mkdirs();
                }
                if (targetDir.exists()) {
                    logDirectory = targetDir.getAbsolutePath();
                    if (logDirectory.charAt(logDirectory.length() - 1) != File.separatorChar) {
                        logDirectory = new StringBuilder(String.valueOf(logDirectory)).append(File.separatorChar).toString();
                    }
                }
            }
        }
        return logDirectory;
    }

    private static void loadReleaseSwitch(Context context) {
        releaseEnabled = context.getSharedPreferences("__cm_log_switch__", 0).getBoolean("release_enable", false);
    }

    /**
     * Lists only the throwable's own frames, each indented four spaces; causes are not included.
     */
    public static String getStackTraceText(Throwable tr) {
        StringBuffer result = new StringBuffer(tr.toString());
        result.append("\n");
        StackTraceElement[] trace = tr.getStackTrace();
        for (int i = 0; i < trace.length; i++) {
            result.append("    ").append(trace[i].toString()).append("\n");
        }
        return result.toString();
    }

    public static void logDebug(String tag, String msg) {
        if (!releaseEnabled && logLevel > 3) {
            if (debugMode) {
                Log.d(tag, msg);
            }
        } else {
            writeToFile(String.format("[%s][DUBUG]/ %s", new Object[]{tag, msg}));
        }
    }

    /**
     * The format string is only applied on the branch that outputs, so nothing is formatted when
     * the message is dropped.
     */
    public static void logDebugFormat(String tag, String msgFormat, Object... objArgs) {
        if (!releaseEnabled && logLevel > 3) {
            if (debugMode) {
                Log.d(tag, String.format(msgFormat, objArgs));
            }
        } else {
            writeToFile(String.format("[%s][DUBUG]/ %s", new Object[]{tag, String.format(msgFormat, objArgs)}));
        }
    }

    public static void logInfo(String tag, String msg) {
        if (!releaseEnabled && logLevel > 4) {
            if (debugMode) {
                Log.i(tag, msg);
            }
        } else {
            writeToFile(String.format("[%s][INFO]/ %s", new Object[]{tag, msg}));
        }
    }

    /**
     * Thresholds rise per severity: with the default level 5, warn and error go to file, while
     * debug and info go to logcat in debug mode.
     */
    public static void logWarn(String tag, String msg) {
        if (!releaseEnabled && logLevel > 5) {
            if (debugMode) {
                Log.w(tag, msg);
            }
        } else {
            writeToFile(String.format("[%s][WARN]/ %s", new Object[]{tag, msg}));
        }
    }

    public static void logError(String tag, String msg) {
        if (!releaseEnabled && logLevel > 6) {
            if (debugMode) {
                Log.e(tag, msg);
            }
        } else {
            writeToFile(String.format("[%s][ERROR]/ %s", new Object[]{tag, msg}));
        }
    }

    public static void logErrorFormat(String tag, String msgFormat, Object... objArgs) {
        if (!releaseEnabled && logLevel > 6) {
            if (debugMode) {
                Log.e(tag, String.format(msgFormat, objArgs));
            }
        } else {
            writeToFile(String.format("[%s][ERROR]/ %s", new Object[]{tag, String.format(msgFormat, objArgs)}));
        }
    }

    /**
     * In the file, the stack text starts on the line after the message.
     */
    public static void logErrorWithThrowable(String tag, String msg, Throwable tr) {
        if (!releaseEnabled && logLevel > 6) {
            if (debugMode) {
                Log.e(tag, msg, tr);
            }
        } else {
            writeToFile(String.format("[%s][ERROR]/ %s\n%s", new Object[]{tag, msg, getStackTraceText(tr)}));
        }
    }

    /**
     * /proc/self/cmdline holds NUL-separated arguments and normally has no newline, so readLine
     * returns the whole content. trim strips the trailing NULs, because it removes every character
     * at or below space.
     */
    public static String getProcessName(Context context) {
        String processName = null;
        File cmdlineFile = new File("/proc/self/cmdline");
        if (cmdlineFile.exists() && !cmdlineFile.isDirectory()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(cmdlineFile)));
                String blockName = reader.readLine();
                if (!TextUtils.isEmpty(blockName)) {
                    processName = blockName.trim();
                }
            } catch (Exception ex) {
                Log.e("", "", ex);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ex) {
                        Log.e("", "", ex);
                    }
                }
            }
        }
        // fall back to the manifest's process name when cmdline gave nothing
        if (processName == null) {
            ApplicationInfo info = context.getApplicationInfo();
            if (info != null) {
                processName = info.processName;
            }
        }
        return processName;
    }
}
