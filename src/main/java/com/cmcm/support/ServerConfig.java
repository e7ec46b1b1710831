package com.cmcm.support;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.URL;
import java.util.HashMap;

/**
 * The control file (copied from the assets into the files directory): an ini text whose [common]
 * section holds product, ver and the server urls (server1, server2, ...), and whose section per
 * table, or [default] for tables without one, holds probability (of 10000), priority (0: any
 * network, 1: Wi-Fi only), url (server index) and quota (reports a day, 0: no limit).
 */
public class ServerConfig {

    /**
     * Maps each section name to its key-value pairs. A repeated section header replaces the
     * earlier section.
     */
    private HashMap<String, HashMap<String, String>> sections = new HashMap<String, HashMap<String, String>>();

    public ServerConfig(Context context, String controlFileName) {
        File file = new File(context.getFilesDir(), controlFileName);
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                HashMap<String, String> section = null;
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.length() == 0 || line.startsWith("#")) {
                        continue;
                    }
                    if (line.startsWith("[") && line.endsWith("]")) {
                        section = new HashMap<String, String>();
                        // For example, "[ default ]" is stored as "default".
                        sections.put(line.substring(1, line.length() - 1).trim(), section);
                    } else if (section != null && line.indexOf('=') > 0) {
                        int eq = line.indexOf('=');
                        // Splits at the first '=', so "url=a=b" gives key url and value "a=b". A
                        // repeated key keeps the last value.
                        section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                    }
                }
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            Log.w("KSupport", "control file " + controlFileName + " unreadable: " + e);
        }
    }

    private String get(String section, String key) {
        HashMap<String, String> values = sections.get(section);
        return values != null ? values.get(key) : null;
    }

    private int getInt(String section, String key, int def) {
        try {
            String value = get(section, key);
            return value != null ? Integer.parseInt(value) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private int getTableInt(String table, String key, int def) {
        // A table's own key wins even when it does not parse; it then gives def, not the value in
        // [default].
        if (get(table, key) != null) {
            return getInt(table, key, def);
        }
        return getInt("default", key, def);
    }

    public int getVersion() {
        return getInt("common", "ver", 0);
    }

    public String getAppId() {
        return get("common", "product");
    }

    public boolean getBoolean(String key, boolean def) {
        String value = get("common", key);
        // Only "1" or "true" (in any case) is true. Any other value is false.
        return value != null ? ("1".equals(value) || "true".equalsIgnoreCase(value)) : def;
    }

    public int getProbability(String table) {
        return getTableInt(table, "probability", 0);
    }

    public int getPriority(String table) {
        return getTableInt(table, "priority", 1);
    }

    public int getUrlIndex(String table) {
        // Servers are numbered from 1, so url=2 means server2.
        return getTableInt(table, "url", 1);
    }

    public int getQuota(String table) {
        return getTableInt(table, "quota", 0);
    }

    /**
     * The setting report.server replaces the scheme, host and port of the file's url; the file's
     * url is the default.
     */
    public String getServerUrl(int idx) {
        String url = get("common", "server" + idx);
        if (url == null) {
            return null;
        }
        try {
            URL parsed = new URL(url);
            String host = parsed.getProtocol() + "://" + parsed.getAuthority();
            return System.getProperty("report.server", host) + parsed.getFile();
        } catch (Exception e) {
            // A url that does not parse is returned as written, without the override.
            return url;
        }
    }
}
