/*
 * Installs itself as the process-wide uncaught-exception handler and turns each crash into a text
 * report under the configured dump directory. It then pings a report server, starts a background
 * upload of stored crash, minidump and ANR files, and either exits or passes the crash to the
 * handler it replaced. init must run once first, because the static directory helpers and the
 * upload thread reach the config through the single instance. The static dumpKey set by dumpCrash
 * is read afterwards by reportToServer and the exit check, so that order matters.
 */
package com.cmcm.common.dump;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.common.log.CMLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * The single instance set by init; getBaseDir and UploadThread reach config through it, so it
     * must be non-null before they run.
     */
    private static CrashHandler instance;
    /**
     * The handler installed before init; crashes not selected for exit are passed on to it.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler;
    private static String codeVersion;
    private static String productName;
    /**
     * Cached Android ID, loaded once by loadDeviceId; an empty string left by a failed lookup also
     * counts as loaded.
     */
    private static String deviceId = null;
    private static int appFlags = 0;
    /**
     * Key of the latest crash, written by dumpCrash ("1000" when computing it throws) and read
     * afterwards by reportToServer and uncaughtException.
     */
    private static String dumpKey = "0";
    /**
     * logPathReady and logPath cache the base directory on the first getBaseDir call; later config
     * changes do not move it.
     */
    private static boolean logPathReady = false;
    private static String logPath = null;
    /**
     * Set to a fixed value by setupHandler, then replaced by InitTask from
     * DeviceInfo.getChannel(), or emptied if that task throws.
     */
    static String channel = null;
    /**
     * Taken when the class loads; buildInfoHeader reports the milliseconds since then as runtime.
     */
    private static long startTime = System.currentTimeMillis();

    CrashConfig config = null;
    private CrashUploader uploader = null;
    private UploadThrottle throttle = null;
    private boolean enabled = true;

    /**
     * Builds the key=value header shared by crash and ANR files: app identity, the Android ID
     * under both imei and aid, build properties with "unknown" as fallback, then locale, channel,
     * config extras, memory, open descriptor count, uptime, process name and product ID. It reads
     * config, so it only works after init.
     */
    private String buildInfoHeader() {
        loadDeviceId();

        StringBuilder sb = new StringBuilder("-----infromation----\n");
        sb.append("me=").append(productName);
        sb.append("\ncodeme=").append(codeVersion);
        sb.append("\nappflags=").append(String.valueOf(appFlags));
        sb.append("\ndebug=").append(String.valueOf((appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0));
        sb.append("\nimei=").append(deviceId);
        sb.append("\naid=").append(deviceId);

        sb.append("\nboard=").append(SystemPropertyReader.getSystemProperty("ro.product.board", "unknown"));
        sb.append("\nbootloader=").append(SystemPropertyReader.getSystemProperty("ro.bootloader", "unknown"));
        sb.append("\nbrand=").append(SystemPropertyReader.getSystemProperty("ro.product.brand", "unknown"));
        sb.append("\ncpu_abi=").append(SystemPropertyReader.getSystemProperty("ro.product.cpu.abi", "unknown"));
        sb.append("\ncpu_abi2=").append(SystemPropertyReader.getSystemProperty("ro.product.cpu.abi2", "unknown"));
        sb.append("\ndevice=").append(SystemPropertyReader.getSystemProperty("ro.product.device", "unknown"));
        sb.append("\ndisplay=").append(SystemPropertyReader.getSystemProperty("ro.build.display.id", "unknown"));
        sb.append("\nfingerprint=").append(SystemPropertyReader.getSystemProperty("ro.build.fingerprint", "unknown"));
        sb.append("\nhardware=").append(SystemPropertyReader.getSystemProperty("ro.hardware", "unknown"));
        sb.append("\nhost=").append(SystemPropertyReader.getSystemProperty("ro.build.host", "unknown"));
        sb.append("\nid=").append(SystemPropertyReader.getSystemProperty("ro.build.id", "unknown"));
        sb.append("\nmanufacturer=").append(SystemPropertyReader.getSystemProperty("ro.product.manufacturer", "unknown"));
        sb.append("\nmodel=").append(SystemPropertyReader.getSystemProperty("ro.product.model", "unknown"));
        sb.append("\nproduct=").append(SystemPropertyReader.getSystemProperty("ro.product.name", "unknown"));
        sb.append("\nradio=").append(SystemPropertyReader.getSystemProperty("gsm.version.baseband", "unknown"));
        sb.append("\ntags=").append(SystemPropertyReader.getSystemProperty("ro.build.tags", "unknown"));
        sb.append("\ntype=").append(SystemPropertyReader.getSystemProperty("ro.build.type", "unknown"));
        sb.append("\nuser=").append(SystemPropertyReader.getSystemProperty("ro.build.user", "unknown"));
        sb.append("\ncodename=").append(SystemPropertyReader.getSystemProperty("ro.build.version.codename", "unknown"));
        sb.append("\nincremental=").append(SystemPropertyReader.getSystemProperty("ro.build.version.incremental", "unknown"));
        sb.append("\nrelease=").append(SystemPropertyReader.getSystemProperty("ro.build.version.release", "unknown"));
        sb.append("\nsdk=").append(SystemPropertyReader.getSystemProperty("ro.build.version.sdk", "unknown"));

        sb.append("\nlanguage=").append(Locale.getDefault().getLanguage());
        sb.append("\nchannel=").append(channel);
        sb.append("\nforegact=").append(config.getExtraInfo());
        sb.append("\nmeminfo=").append(getMemoryInfo());
        sb.append("\nnativefd=").append(countOpenFds());
        sb.append("\nruntime=").append(System.currentTimeMillis() - startTime);
        sb.append("\nprocname=").append(DeviceInfo.getProcessName());
        sb.append("\nprodid=").append(config.getProductId());

        return sb.toString();
    }

    /**
     * Concatenates the last lines of the main and system logcat buffers; if a capture fails, only
     * its section heading remains.
     */
    private String collectLogs() {
        return "****** MAIN LOG ******\n" + captureLogcat("-d -v threadtime -b main -t 600") + "\n\n"
                + "****** SYSTEM LOG ******" + captureLogcat("-d -v threadtime -b system -t 600");
    }

    private void onCrashPrepare() {
    }

    /**
     * Writes one crash file and returns its text for client reporting. Old crash files are pruned
     * first to the newest three by name, so at most four remain once this one is written. The
     * returned string holds the header, message, every trace in the cause chain and any attach
     * info, but not the dumpkey section, which goes only to the file. On failure it returns what
     * was built so far, which is empty if the failure came before the header.
     */
    private String dumpCrash(Throwable e, String attachInfo) {
        String crashInfo = "";
        try {
            File[] oldCrashFiles = listCrashFiles(getLogDir(), "crash_");
            deleteOldFiles(false, oldCrashFiles);

            try {
                // Kept in the static field so reportToServer and the exit check see this crash's
                // key.
                dumpKey = DumpKeyUtils.computeDumpKey(e);
            } catch (Exception ex) {
                dumpKey = "1000";
            }

            // Second-resolution timestamp in the file name, so files with the same product name
            // sort oldest first by name, which the pruning step depends on.
            String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            File dir = new File(getLogDir());
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            File log = new File(getLogDir() + "crash_" + productName + "_" + time + ".txt");
            if (log != null) {
                FileWriter fw = new FileWriter(log);
                if (fw != null) {
                    crashInfo = buildInfoHeader();
                    crashInfo += "\n\n----exception localized message----\n";
                    String msg = e.getLocalizedMessage();
                    if (msg != null) {
                        crashInfo += msg;
                    }
                    crashInfo += "\n\n----exception stack trace----\n";
                    fw.write(crashInfo);
                    PrintWriter pw = new PrintWriter(fw);
                    if (pw != null) {
                        // Walks the cause chain, writing each trace to the file through pw and a
                        // copy into crashInfo through a separate in-memory writer.
                        Throwable ex = e;
                        while (ex != null) {
                            ex.printStackTrace(pw);

                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            PrintWriter pw2 = new PrintWriter(baos);
                            ex.printStackTrace(pw2);
                            pw2.flush();
                            crashInfo += new String(baos.toByteArray());
                            crashInfo += "\n";
                            ex = ex.getCause();
                        }

                        // This section goes only to the file; crashInfo never receives it.
                        fw.write("-----dumpkey----");
                        fw.write("\ndumpkey=" + dumpKey + "\n\n");

                        // 附加数据
                        if (!TextUtils.isEmpty(attachInfo)) {
                            String info = "\n\n----attachinfo----\n" + attachInfo;
                            crashInfo += info;
                            fw.write(info);
                        }
                        pw.close();
                    }
                    fw.close();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return crashInfo;
    }

    /**
     * Writes an anr_<product>_<time>.txt file holding the shared header, a blank line and the
     * given text; reached from the InitTask thread through AnrReportCallback. Errors are printed
     * and swallowed.
     */
    public void saveAnr(String crashInfo) {
        try {
            String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File dir = new File(getAnrDir());
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            File log = new File(getAnrDir() + "anr_" + productName + "_" + time + ".txt");
            if (log != null) {
                FileWriter fw = new FileWriter(log);
                if (fw != null) {
                    String newCrashInfo = buildInfoHeader() + "\n\n";
                    newCrashInfo += crashInfo;
                    fw.write(newCrashInfo);
                    fw.close();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A second call throws. The instance is assigned before setupHandler, so the upload thread
     * that InitTask may start can already find it through getInstance.
     */
    public static synchronized void init(Context context, CrashConfig c) {
        if (null != instance) {
            throw new RuntimeException("can't reInitialize the crash handler");
        }

        // Keeps the application context rather than the caller's for all later DeviceInfo lookups.
        DeviceInfo.setContext(context.getApplicationContext());

        instance = new CrashHandler();
        instance.setupHandler(c);
    }

    /**
     * Stores the config, installs this object as the default handler while keeping the previous
     * one, reads version data and app flags, then starts InitTask on a new thread. If a step
     * throws, the version strings and channel are blanked, though the handler may already be
     * installed.
     */
    private void setupHandler(CrashConfig cc) {
        config = cc;
        codeVersion = "";
        productName = "";
        appFlags = 0;
        try {
            channel = "101";
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);

            productName = DeviceInfo.getVersionName();
            codeVersion = DeviceInfo.getVersionDisplay();
            ApplicationInfo appInfo = DeviceInfo.getContext().getApplicationInfo();
            if (appInfo != null) {
                appFlags = appInfo.flags;
            }

            Thread initThread = new Thread(new InitTask(this));
            initThread.start();
        } catch (Exception e) {
            codeVersion = "";
            productName = "";
            channel = "";
        }
    }

    /**
     * Returns totalPss/dalvikPss/nativePss/otherPss/maxMemory/otherStats, for example
     * 52000/12000/9000/31000/268435456/10,0,4. The PSS values come from Debug.MemoryInfo in
     * kilobytes, and maxMemory is in bytes. otherStats is a non-public field read by reflection;
     * if it is absent or empty, the last part is an empty string.
     */
    public static String getMemoryInfo() {
        android.os.Debug.MemoryInfo mi = new android.os.Debug.MemoryInfo();
        android.os.Debug.getMemoryInfo(mi);

        StringBuffer sb = new StringBuffer(128);
        try {
            Field field = mi.getClass().getDeclaredField("otherStats");
            field.setAccessible(true);
            int[] value = (int[]) field.get(mi);
            if (value != null && value.length > 0) {
                for (int i = 0; i < value.length; i++) {
                    sb.append(value[i]);
                    if (i < value.length - 1) {
                        sb.append(',');
                    }
                }
            }
        } catch (Exception e) {
        }

        return mi.getTotalPss() + "/" + mi.dalvikPss + "/" + mi.nativePss + "/" + mi.otherPss + "/" + Runtime.getRuntime().maxMemory() + "/" + sb.toString();
    }

    /**
     * Creates the throttle lazily under the instance lock, so concurrent callers share one object.
     */
    public UploadThrottle getThrottle() {
        synchronized (this) {
            if (throttle == null) {
                throttle = new UploadThrottle(config);
            }
        }
        return throttle;
    }

    /**
     * Queries the Android ID only while deviceId is null; a failure stores an empty string, so
     * later calls do not retry.
     */
    final void loadDeviceId() {
        try {
            if (deviceId == null) {
                deviceId = DeviceInfo.getAndroidId();
            }
        } catch (Exception e) {
            deviceId = "";
        }
    }

    /**
     * Creates one uploader per handler lazily, under the same lock as getThrottle.
     */
    final CrashUploader getUploader() {
        synchronized (this) {
            if (uploader == null) {
                uploader = new CrashUploader(config);
            }
        }
        return uploader;
    }

    public boolean shouldSkipReport() {
        boolean skip = false;
        return skip;
    }

    /**
     * Builds a GET URL from the given values in a fixed parameter order, appends a CRC32 check
     * value as calc, logs the URL and hands it to CrashReportService.startReport.
     */
    public void sendReport(String url, String dumpKey, String prodId, String mdlFileName, String mdlVer, String procName, String procVer, String uuid, String productVer) {
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("?ver=1.6&upflag=0&dumpkey=");
        sb.append(dumpKey);
        sb.append("&prod_id=");
        sb.append(prodId);
        sb.append("&mdl_file_name=");
        sb.append(mdlFileName);
        sb.append("&mdl_ver=");
        sb.append(mdlVer);
        sb.append("&proc_name=");
        sb.append(procName);
        sb.append("&proc_ver=");
        sb.append(procVer);
        sb.append("&uuid=");
        sb.append(uuid);
        sb.append("&product_ver=");
        sb.append(productVer);
        String urlStr = sb.toString();
        // This fixed suffix only feeds the checksum: the CRC is computed over urlStr, but the URL
        // sent is built from sb, which never receives the suffix.
        urlStr += "&calc=examplecorp";
        CRC32 crc = new CRC32();
        crc.update(urlStr.getBytes());
        // The CRC value is an unsigned 32-bit number, so calc is a decimal from 0 to 4294967295.
        String urlCalc = Long.toString(crc.getValue());
        sb.append("&calc=");
        sb.append(urlCalc);
        Log.d("CRASHLOG", sb.toString());
        CrashReportService.startReport(sb.toString());
    }

    /**
     * Sends the server ping for the current crash using the static dumpKey, so it must run after
     * dumpCrash. Parameters map as follows: module file name is the package name, module version
     * is the SDK level, process version is productName, uuid is the Android ID and product version
     * is the channel.
     */
    public void reportToServer() {
        loadDeviceId();

        try {
            // The setting crash.server points the ping at another host; the code's hosts are the
            // defaults.
            String url = System.getProperty("crash.server", "http://us.st.dp.crashreport.example") + "/Api/index";
            if (config.isDebugMode()) {
                // Debug mode only changes the default host; a crash.server property still takes
                // precedence in both modes.
                url = System.getProperty("crash.server", "http://st.dp.crashreport.example") + "/Api/index";
            }

            sendReport(url, dumpKey, config.getProductId(), DeviceInfo.getContext().getPackageName(), String.valueOf(Build.VERSION.SDK_INT),
                    DeviceInfo.getProcessName(), productName, deviceId, channel);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With includeMe, every given file is deleted. Otherwise, when more than three files are
     * given, they are sorted by name in place and all but the last three are deleted, so five
     * files lose the first two. Three or fewer files are left as they are.
     */
    public void deleteOldFiles(boolean includeMe, File[] files) {
        if (files != null) {
            if (includeMe) {
                for (int i = 0; i < files.length; ++i) {
                    files[i].delete();
                }
            } else if (files.length > 3) {
                Arrays.sort(files, new FileNameComparator(this));
                int numToDelete = files.length - 3;
                for (int i = 0; i < numToDelete; ++i) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Returns the files in baseDir whose names start with prefix, sorted by name descending. It
     * returns null, never an empty array, when the directory is missing or nothing matches.
     */
    public File[] listCrashFiles(String baseDir, String prefix) {
        File[] ret = null;
        File base = new File(baseDir);
        if (base != null && base.exists()) {
            String[] files = base.list(new PrefixFilter(this, prefix));
            if (files != null && files.length != 0) {
                Arrays.sort(files, new ReverseStringComparator(this));
                ret = new File[files.length];
                for (int i = 0; i < files.length; ++i) {
                    ret[i] = new File(FileUtil.ensureTrailingSeparator(baseDir) + files[i]);
                }
            }
        }
        return ret;
    }

    /**
     * Crash path: log to CMLog, record the time with the throttle, gather extra text, write the
     * crash file, ping the server and start the upload, then either exit or defer to the previous
     * handler. The extra text is every thread's stack for a timeout error, logcat output for an
     * ignorable exception, or the info of an AttachInfoException; otherwise it stays null.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        logUncaught(t, e);

        // 记录上次退出的时间
        getThrottle().recordTime(System.currentTimeMillis());

        // 写崩溃日志
        String info = null;
        // Failures while gathering extra text are swallowed, so the crash file is still written,
        // just without attach info.
        try {
            if (CrashFilter.isTimeoutError(e)) {
                Map<Thread, StackTraceElement[]> all = Thread.getAllStackTraces();
                info = "";
                info += "\n";
                for (Map.Entry<Thread, StackTraceElement[]> entry : all.entrySet()) {
                    Thread key = entry.getKey();
                    StackTraceElement[] stackTrace = entry.getValue();
                    info += key.toString();
                    info += "\n";
                    for (StackTraceElement s : stackTrace) {
                        info += ("\t" + s.toString());
                        info += "\n";
                    }
                }
            } else {
                // try fetch logcat
                if (CrashFilter.isIgnorableException(e)) {
                    info = collectLogs();
                } else if (e instanceof AttachInfoException) {
                    info = ((AttachInfoException) e).getInfo();
                }
            }
        } catch (Throwable eex) {
            // ignore any exception here
        }
        // Must precede reportToServer and the dump key check, because it sets the static dumpKey
        // that both read.
        String logInfo = dumpCrash(e, info);

        if (enabled) {
            onCrashPrepare();
        }
        // 进行服务端上报
        if (!shouldSkipReport()) {
            if (enabled) {
                reportToServer();
            }
            // The upload is started regardless of enabled and runs on its own thread.
            getUploader().startUpload();
        }

        // 进行客户端上报
        boolean appSelectedForReport = false;
        try {
            if (enabled) {
                // A crash whose dump key equals this fixed value counts as selected without
                // consulting trySendCrash.
                if (!TextUtils.isEmpty(dumpKey) && "3992010516".equals(dumpKey)) {
                    appSelectedForReport = true;
                } else {
                    appSelectedForReport = trySendCrash(logInfo);
                }
            }
        } catch (Exception excp) {
        }

        // 进行默认处理
        if (enabled) {
            // A selected crash ends the process with status 0 and skips the previous handler;
            // otherwise the previous handler, if any, receives the crash.
            if (!appSelectedForReport) {
                if (defaultHandler != null && t != null) {
                    defaultHandler.uncaughtException(t, e);
                }
            } else {
                System.exit(0);
            }
        }
    }

    /**
     * 发送崩溃信息（需已安装 com.google.android.gm）
     */
    private boolean trySendCrash(String logInfo) {
        // True only when there is crash text, a context exists, the required package is installed
        // and config.isReportAllowed accepts the text and dump key.
        boolean isSuccess = false;
        if (!TextUtils.isEmpty(logInfo) && DeviceInfo.getContext() != null) {
            Context context = DeviceInfo.getContext().getApplicationContext();
            if (context != null && DeviceInfo.isPackageInstalled(context, "com.google.android.gm")) {
                isSuccess = config.isReportAllowed(context, logInfo, dumpKey);
            }
        }
        return isSuccess;
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * The log, minidump and ANR directories sit under the base directory, for example
     * <dump>/crash_logs/logs/.
     */
    public static String getLogDir() {
        return getBaseDir() + "logs/";
    }

    public static String getMinidumpDir() {
        return getBaseDir() + "minidump/";
    }

    public static String getAnrDir() {
        return getBaseDir() + "anr/";
    }

    /**
     * Computed once as the configured dump directory plus crash_logs/ and then cached; it reads
     * the instance's config, so init must have run.
     */
    private static String getBaseDir() {
        if (!logPathReady) {
            logPath = FileUtil.ensureTrailingSeparator(getInstance().config.getDumpDirectory()) + "crash_logs/";
            logPathReady = true;
            Log.d("CRASHLOG", "crash log path: " + logPath);
        }
        return logPath;
    }

    /**
     * Counts entries in /proc/self/fd: 0 if the directory is missing, -2 if it is not a directory,
     * and -1 if listing throws, for example when listFiles returns null.
     */
    private static int countOpenFds() {
        int fdcount = -1;

        try {
            File dir = new File("/proc/self/fd");
            if (dir.exists()) {
                if (dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    fdcount = files.length;
                } else {
                    fdcount = -2;
                }
            } else {
                fdcount = 0;
            }
        } catch (Exception dirEx) {
        }

        return fdcount;
    }

    /**
     * Runs logcat with the given options into a temp file in the cache directory, waits for it,
     * then reads the file keeping the last lines, each prefixed by a tab. Any failure yields an
     * empty string, because lines are copied into the result only after the whole file has been
     * read.
     */
    private String captureLogcat(String cmd) {
        StringBuilder build = new StringBuilder();
        final List<String> log_list = new ArrayList<String>();

        try {
            Context ctx = DeviceInfo.getContext();
            File dir_logs = ctx.getCacheDir();
            File logcat_txt = new File(dir_logs, "logcat_txt.temp");
            if (logcat_txt.exists()) {
                logcat_txt.delete();
            }

            String cmdLine = "logcat " + cmd + " -f " + logcat_txt.getAbsolutePath();
            Process p;
            try {
                p = Runtime.getRuntime().exec(cmdLine);
                p.waitFor();
                p.destroy();
            } catch (IOException e1) {
            }

            // If logcat never ran, the file is missing, opening it throws and the result stays
            // empty.
            BufferedReader reader = new BufferedReader(new FileReader(logcat_txt));
            String line;
            while ((line = reader.readLine()) != null) {
                // The oldest line is dropped once more than 300 are held, so the list peaks at
                // 301: at 301 lines, each further read removes one line and adds one.
                if (log_list.size() > 300) {
                    log_list.remove(0);
                }
                log_list.add(line);
            }
            reader.close();
            logcat_txt.delete();
            for (String logLine : log_list) {
                build.append("\t" + logLine + "\n");
            }
        } catch (Throwable e) {
        }
        return build.toString();
    }

    /**
     * Writes begin and end markers and each trace of the cause chain to CMLog under CM_CRASH. It
     * is skipped when the thread or throwable is null or reporting is disabled. It uses a local
     * dump key and leaves the static one untouched.
     */
    private void logUncaught(Thread t, Throwable e) {
        if (t == null || e == null) {
            return;
        }
        if (!enabled) {
            return;
        }

        try {
            String dumpKey = "1000";
            try {
                dumpKey = DumpKeyUtils.computeDumpKey(e);
            } catch (Exception ex) {
            }

            CMLog.logErrorFormat("CM_CRASH", "===== uncaughtException.TraceBegin: %s Msg: %s DumpKey: %s =====", t, e.getMessage(), dumpKey);
            Throwable ex = e;
            while (ex != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                PrintWriter pw = new PrintWriter(baos);
                ex.printStackTrace(pw);
                pw.flush();
                CMLog.logError("CM_CRASH", new String(baos.toByteArray()));

                ex = ex.getCause();
            }
        } catch (Throwable th) {
        } finally {
            // The end marker is logged even when computing the key or writing a trace throws.
            CMLog.logErrorFormat("CM_CRASH", "===== uncaughtException.TraceEnd: %s  =====", t);
        }
    }
}
