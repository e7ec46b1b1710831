/*
 * Works in two steps: schedule arms a one-shot task on a daemon timer, and the pending flag keeps
 * at most one run queued until onTimer clears it. onTimer checks the network, then builds the
 * header once per run from the app id, public key, version and the format file. It then walks
 * listEntries, posting every file through one ReportStore. A file whose send fails stays on disk
 * for a later run. If no header can be built, the whole run is skipped and every file is kept.
 */
package com.cmcm.support;

import android.content.Context;

import com.cmcm.support.report.ReportResult;
import com.cmcm.support.report.ReportStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

/**
 * Sends the cached .ich reports once a network is there: each file gets the current public data
 * in front again (the part SupportClient cut off before saving) and is deleted once the server took
 * it. On mobile data only the folder of priority 0 is sent.
 */
public class FileCache {

    /**
     * All fields stay null until init is called; schedule and onTimer read them, so init must come
     * first.
     */
    private SupportClient client = null;
    private Context context = null;
    private ServerConfig settings = null;
    private String publicKey = null;
    private Timer timer = null;
    private boolean pending = false;

    public void init(SupportClient client, Context context, ServerConfig settings, String publicKey,
                     ReportCache reportCache) {
        this.client = client;
        this.context = context;
        this.settings = settings;
        this.publicKey = publicKey;
    }

    /**
     * Runs onTimer after the retry delay, unless a run is already waiting.
     */
    public synchronized void schedule() {
        if (pending) {
            return;
        }
        // Set before the task is queued and cleared when onTimer starts, so calls to schedule in
        // between add no second run.
        pending = true;
        if (timer == null) {
            // The timer is made once and reused. As a daemon thread it does not keep the process
            // alive.
            timer = new Timer("FileCache", true);
        }
        timer.schedule(new CacheTimerTask(this), client.getConfig().getRetryDelay());
    }

    private static byte[] readFile(File file) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        FileInputStream input = new FileInputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) > 0) {
                output.write(buffer, 0, count);
            }
        } finally {
            input.close();
        }
        return output.toByteArray();
    }

    /**
     * Smallest files first.
     */
    private ArrayList<CacheEntry> listEntries(boolean wifi) {
        ArrayList<CacheEntry> entries = new ArrayList<CacheEntry>();
        String prefix = client.getConfig().getFilePrefix();
        File[] dirs = context.getFilesDir().listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                String name = dir.getName();
                // Only folders named with the prefix count, e.g. prefix "abc" matches "abc0" and
                // "abc1".
                if (!dir.isDirectory() || !name.startsWith(prefix)) {
                    continue;
                }
                // Off Wi-Fi only the folder named prefix plus "0" is kept, e.g. "abc0"; "abc1"
                // waits until Wi-Fi is available.
                if (!wifi && !name.equals(prefix + "0")) {
                    continue;
                }
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().endsWith(".ich")) {
                            // The length is taken now, so the sort uses each file's size at the
                            // time it was listed.
                            entries.add(new CacheEntry(this, file.length(), file));
                        }
                    }
                }
            }
        }
        Collections.sort(entries, new EntryComparator());
        return entries;
    }

    void onTimer() {
        // The flag is cleared before the upload, not after, so a schedule call made during a long
        // run still queues the next one.
        synchronized (this) {
            pending = false;
        }
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return;
        }
        String configPath = context.getFilesDir().getAbsolutePath() + "/" + client.getConfig().getFormatFileName();
        byte[] header = SupportUtil.readNativeData(settings.getAppId(), publicKey, settings.getVersion(), configPath);
        // Without a header nothing is sent and no new run is queued from here.
        if (header == null) {
            return;
        }
        ReportStore store = new ReportStore();
        for (CacheEntry entry : listEntries(NetworkUtil.isWifi(context))) {
            try {
                // lastIndexOf keeps underscores inside the table name, e.g. "app_launch_42.ich"
                // gives "app_launch". A name without '_' makes substring throw, and the catch
                // below skips that file.
                String name = entry.getFile().getName();
                // the file is named <table>_<time>.ich
                String table = name.substring(0, name.lastIndexOf('_'));
                byte[] body = readFile(entry.getFile());
                // The header comes first and the body after it, e.g. 40 header bytes and 100 file
                // bytes give a 140-byte report.
                byte[] data = new byte[header.length + body.length];
                System.arraycopy(header, 0, data, 0, header.length);
                System.arraycopy(body, 0, data, header.length, body.length);
                ReportResult result = new ReportResult();
                result.setData(data);
                result.setTableName(table);
                result.setPublicString(publicKey);
                // The table's url index picks the server. The file is deleted only when send
                // returns true.
                if (store.send(result, settings.getServerUrl(settings.getUrlIndex(table)), null)) {
                    entry.getFile().delete();
                }
            } catch (Exception e) {
                // A failure on one file is printed and the loop goes on with the next file.
                e.printStackTrace();
            }
        }
    }
}
