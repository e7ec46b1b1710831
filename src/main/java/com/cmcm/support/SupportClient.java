/*
 * Sets up and runs report sending for one provider. init builds the config, copies asset files,
 * reads server settings, registers a connectivity receiver, prepares the report cache and
 * scheduler, and loads the native library, whose success decides initialized. sendReport samples
 * each table by its probability and encodes the data into an UploadRequest. It then either uploads
 * at once or, when the network rules forbid that, writes the report to disk through processResult
 * and wakes the scheduler. Failed uploads come back through ReportCallback into the same
 * processResult path. Most calls need init first, since settings, configHolder and reportCache
 * stay null until then.
 */
package com.cmcm.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.cmcm.support.common.ConnectionHelper;
import com.cmcm.support.common.FileUtil;
import com.cmcm.support.common.FileWriter2;
import com.cmcm.support.report.ReportResult;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Random;

public class SupportClient {

    /**
     * Set only from the native library load at the end of init; sendReport refuses every report
     * while it is false.
     */
    private boolean initialized = false;
    private Context context = null;
    /**
     * Absolute path of the format file in the app's files dir, built in init and passed on to
     * SupportUtil and as each request's extra value.
     */
    private String configPath = null;
    private String publicKey = null;
    private int version = 0;
    private ServerConfig settings = null;
    private SupportProvider appInfo = null;
    Handler handler = null;
    private IntentFilter intentFilter = null;
    private ConnectionHelper connectionHelper = null;
    private ReportCache reportCache = null;
    /**
     * Package-visible so ReportCallback and ReportTask can ask it to schedule; null until init.
     */
    FileCache reportScheduler = null;
    private ConfigHolder configHolder = null;
    private BroadcastReceiver connectionReceiver = new ConnectionReceiver(
            this);
    Runnable delayedTask = new ReportTask(this);

    /**
     * Saves an encoded result for a later upload and returns true only when a cache file was
     * written. A missing public string is logged because getDataLength then returns 0 and the
     * whole data array is saved.
     */
    boolean processResult(ReportResult reportresult) {
        if (reportresult.getPublicString() == null) {
            Log.d("KSupport", "getPublicString return null");
            if (reportresult.getTableName() != null) {
                Log.d("KSupport", reportresult.getTableName());
            }
        }
        // Length of the native bytes for these values; 0 when appId, token or configPath is null
        // or the native method is not linked.
        int i = SupportUtil.getDataLength(
                settings.getAppId(), reportresult.getPublicString(),
                version, configPath);
        // The table's priority picks the cache directory, so tables of one priority share a
        // folder.
        return saveBytes(reportresult.getData(), i, reportresult.getTableName(),
                settings.getPriority(reportresult.getTableName()));
    }

    // Stores the bytes after the first dataLength bytes as a cached report file.
    private boolean saveBytes(byte data[], int dataLength, String appId,
                              int idx) {
        boolean bRet = false;
        // Null data, or a dataLength outside 0 to data.length, writes nothing and returns false.
        if (data != null && dataLength >= 0 && dataLength <= data.length) {
            String path = getConfig().getFilePrefix();
            File file = SupportUtil
                    .prepareDataDir(context, idx, path);
            if (file != null) {
                // Only the tail past the skipped prefix is stored. For a 100-byte array and
                // dataLength 30, bytes 30 to 99 give a 70-byte file; a dataLength equal to the
                // array length leaves nothing and returns false.
                int curSize = data.length - dataLength;
                if (curSize > 0) {
                    ByteBuffer buffer = ByteBuffer.allocate(curSize);
                    for (int j = dataLength; j < data.length; j++) {
                        buffer.put(data[j]);
                    }
                    long now = System.currentTimeMillis();
                    try {
                        // The file name is the passed name, an underscore, the current millisecond
                        // time and .ich; an IOException is printed and reported as false.
                        bRet = (new FileWriter2()).write(
                                file.getAbsolutePath(), appId + "_" + now
                                        + ".ich", buffer.array());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return bRet;
    }

    /**
     * Loads a library by absolute path, returning false instead of throwing when linking fails.
     */
    private boolean loadLibraryFile(String libFile) {
        boolean bRet = true;
        try {
            System.load(libFile);
        } catch (UnsatisfiedLinkError err) {
            bRet = false;
            err.printStackTrace();
        }
        return bRet;
    }

    /**
     * Listens for connectivity changes; a failure to register is printed and ignored, so init
     * continues without these broadcasts.
     */
    private void registerConnectionReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        try {
            context.registerReceiver(connectionReceiver,
                    intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries three sources in turn: the system library path, the app's lib directory, then a copy
     * under files/lib that is first extracted from the APK when missing. The result becomes
     * initialized.
     */
    private boolean loadNativeLibrary() {
        boolean bRet = false;
        try {
            System.loadLibrary("cmcm_support_eltavio_standard");
            bRet = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();

            String libFile = context.getApplicationInfo().dataDir
                    + "/lib/libcmcm_support_eltavio_standard.so";
            if ((new File(libFile)).exists()) {
                bRet = loadLibraryFile(libFile);
            } else {
                libFile = context.getApplicationInfo().dataDir
                        + "/files/lib/libcmcm_support_eltavio_standard.so";
                if (!(new File(libFile)).exists()) {
                    Log.w("KSupportClient",
                            libFile
                                    + " doesn't exist, release the .so file to files/lib folder by manual");
                    String apkFile = context.getPackageCodePath();
                    String cpu = Build.CPU_ABI;
                    // Only an ABI reported exactly as x86 picks the x86 entry; every other ABI,
                    // including null, uses the armeabi entry.
                    if (cpu != null && cpu.equals("x86")) {
                        cpu = "lib/x86/libcmcm_support_eltavio_standard.so";
                    } else {
                        cpu = "lib/armeabi/libcmcm_support_eltavio_standard.so";
                    }
                    boolean bSuccess = FileUtil.extractFromApk(apkFile, cpu, libFile);
                    Log.d("KSupportClient", "extra <" + cpu + "> from <"
                            + apkFile + "> to <" + libFile + "> success? "
                            + bSuccess);
                }
                // The load is attempted even if extraction failed; loadLibraryFile then returns
                // false.
                bRet = loadLibraryFile(libFile);
            }
        }

        Log.d("KSupportClient", "loadLib, bRet: " + bRet);
        return bRet;
    }

    /**
     * Copies the format and control files from assets. Any exception is printed and the method
     * still returns true, so init never stops here.
     */
    private boolean prepareFiles() {
        try {
            FileUtil.copyAsset(context, getConfig()
                    .getFormatFileName());
            FileUtil.copyAsset(context, getConfig()
                    .getControlFileName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Caches the provider's name as the token on first use; returns null while appInfo is unset.
     */
    private String resolvePublicKey() {
        if (appInfo != null && publicKey == null) {
            publicKey = appInfo.getName();
        }
        return publicKey;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The steps run only while initialized is false. The call always returns true, so callers must
     * check isInitialized to learn whether the native library loaded.
     */
    public boolean init(SupportProvider provider) {
        if (!initialized) {
            // configHolder must exist before any getConfig call below; a null provider config
            // leaves DefaultConfig in place.
            configHolder = new ConfigHolder();
            configHolder.setConfig(provider.getConfig());
            context = provider.getContext();
            // With the default config, configPath becomes the files dir path followed by
            // /kfmt.dat.
            configPath = context.getFilesDir().getAbsolutePath() + "/";
            configPath = configPath
                    + getConfig()
                    .getFormatFileName();
            // Assets are copied before ServerConfig gets the control file name, so the copy
            // already exists by then.
            prepareFiles();
            settings = new ServerConfig(context, getConfig()
                    .getControlFileName());
            version = settings.getVersion();
            // appInfo is set before resolvePublicKey, which would otherwise return null.
            appInfo = provider;
            publicKey = resolvePublicKey();
            handler = new Handler(context.getMainLooper());
            connectionHelper = new ConnectionHelper();
            connectionHelper.init(provider.getEnabled(), context);
            registerConnectionReceiver();
            reportCache = new ReportCache();
            reportCache.init(context.getSharedPreferences(
                    getConfig().getPreferencesName(), 0));
            reportScheduler = new FileCache();
            reportScheduler.init(this, context, settings, publicKey,
                    reportCache);
            // When loading fails initialized stays false, so a later init call repeats the whole
            // setup.
            initialized = loadNativeLibrary();
        }
        return true;
    }

    /**
     * Returns true only when the table passes random sampling and the report cache, after an
     * update from settings, still allows it.
     */
    public boolean shouldReport(String pos) {
        boolean shouldReport = false;
        // probability is given in parts of 10000
        int probability = settings.getProbability(pos);
        // A probability of 0 never reports.
        if (probability != 0) {
            Random random = new Random(System.currentTimeMillis());
            double prob = random.nextDouble();
            // Values of 10000 or more skip sampling. Otherwise, with probability 2500, a draw of
            // 0.2 gives 2000 and passes, while 0.3 gives 3000 and fails, so about a quarter of
            // draws pass.
            if (probability >= 10000
                    || (int) (prob * 10000D) <= probability) {
                reportCache.update(pos, settings);
                shouldReport = reportCache.canReport(pos);
            }
        }
        return shouldReport;
    }

    /**
     * Returns false when not initialized or the table is sampled out; otherwise it is the upload's
     * result or whether the report was cached.
     */
    public boolean sendReport(String data, String pos) {
        boolean bSend = false;
        if (initialized && shouldReport(pos)) {
            // The table's priority: 0 allows upload over mobile data, and any other value keeps
            // the report in the cache for the scheduler unless on Wi-Fi.
            int wifi = settings.getPriority(pos);
            int url = settings.getUrlIndex(pos);
            UploadRequest request = new UploadRequest();
            request.setKey(pos);
            request.setData(data);
            request.setAppId(settings.getAppId());
            // The token comes from resolvePublicKey, so it is the provider name once set.
            request.setToken(resolvePublicKey());
            request.setLevel(version);
            request.setExtra(configPath);
            if (isTestMode()) {
                request.setUrl("http://203.0.113.10/c/");
            } else {
                request.setUrl(settings.getServerUrl(url));
            }
            // A failed upload is saved through processResult by ReportCallback.
            request.setListener(new ReportCallback(this));

            // Upload now on Wi-Fi, or on mobile data when the table allows it; otherwise cache it.
            if (NetworkUtil.isWifi(context)) {
                bSend = request.upload(connectionHelper);
            } else if ((NetworkUtil.isMobile(context)) && wifi == 0) {
                bSend = request.upload(connectionHelper);
            } else {
                // getResult encodes the request without sending it, and the bytes are written to
                // the cache before the scheduler is woken.
                bSend = processResult(request.getResult());
                if (reportScheduler != null) {
                    reportScheduler.schedule();
                }
            }
        }
        return bSend;
    }

    public Boolean isTestMode() {
        return appInfo.getEnabled();
    }

    public ConnectionHelper getConnectionHelper() {
        return connectionHelper;
    }

    /**
     * Throws NullPointerException before init, as configHolder is still null.
     */
    public ConfigSpec getConfig() {
        return configHolder.getConfig();
    }

}
