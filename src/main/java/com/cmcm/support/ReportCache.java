package com.cmcm.support;

import android.content.SharedPreferences;

/**
 * Counts the reports of each table per day against the table's quota from the control file.
 */
public class ReportCache {

    private SharedPreferences prefs = null;

    public void init(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    private static long today() {
        // Whole days since the epoch in UTC, so counts reset at UTC midnight, not local midnight.
        return System.currentTimeMillis() / 86400000L;
    }

    /**
     * Counts one more report of the table today, starting again from 0 on a new day, and keeps its
     * quota.
     */
    public synchronized void update(String table, ServerConfig settings) {
        long day = today();
        int count = prefs.getInt(table + "_count", 0);
        if (prefs.getLong(table + "_day", -1L) != day) {
            // A stored day other than today, or none at all (-1), starts the count again.
            count = 0;
        }
        prefs.edit().putLong(table + "_day", day)
                .putInt(table + "_count", count + 1)
                .putInt(table + "_quota", settings.getQuota(table))
                .commit();
    }

    /**
     * True while today's count is within the quota; a quota of 0 has no limit.
     */
    public synchronized boolean canReport(String table) {
        // Only update() stores a quota, so a table never updated has 0, which means no limit.
        int quota = prefs.getInt(table + "_quota", 0);
        int count = prefs.getLong(table + "_day", -1L) == today() ? prefs.getInt(table + "_count", 0) : 0;
        // Uses <=, so with a quota of 3 a count of 3 still passes and 4 does not.
        return quota <= 0 || count <= quota;
    }
}
