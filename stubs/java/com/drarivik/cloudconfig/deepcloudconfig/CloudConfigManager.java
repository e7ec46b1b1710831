/*
 * Replacement for the config SDK (which can't be had). refresh() fetches the items from the config
 * server on a background thread: GET <cloudconfig.server>/items with the host's ids, answered by
 * {"items":[{"function":2,"section":"...","data":"{...}"}]}. getItems answers by function and
 * section from the last fetch; before any fetch, or when the fetch failed, it has nothing and the
 * callers fall back to their defaults.
 */
package com.drarivik.cloudconfig.deepcloudconfig;

import android.net.Uri;

import com.drarivik.cloudconfig.callback.CloudConfigCallbacks;
import com.drarivik.cloudconfig.callback.CloudConfigProvider;
import com.drarivik.cloudconfig.init.CloudConfigInit;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CloudConfigManager {
    private static final CloudConfigManager sInstance = new CloudConfigManager();

    private volatile List<CloudConfigItem> items = Collections.emptyList();
    private volatile Thread fetchThread;

    public static CloudConfigManager getInstance() {
        return sInstance;
    }

    static String serverUrl() {
        return System.getProperty("cloudconfig.server", "http://config.example") + "/items";
    }

    public List<CloudConfigItem> getItems(int function, String section) {
        List<CloudConfigItem> result = new ArrayList<CloudConfigItem>();
        for (CloudConfigItem item : items) {
            if (item.getFunction() == function && item.getSection().equals(section)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Starts a fetch unless one is running.
     */
    public synchronized void refresh() {
        if (fetchThread != null && fetchThread.isAlive()) {
            return;
        }
        fetchThread = new Thread(new Runnable() {
            @Override
            public void run() {
                fetch();
            }
        }, "cloudconfig-fetch");
        fetchThread.start();
    }

    void fetch() {
        try {
            Uri.Builder builder = Uri.parse(serverUrl()).buildUpon();
            CloudConfigProvider provider = CloudConfigCallbacks.getProvider();
            if (provider != null) {
                builder.appendQueryParameter("productid", provider.getProductId())
                        .appendQueryParameter("appid", provider.getAppId())
                        .appendQueryParameter("channel", provider.getChannel());
            }
            String country = CloudConfigInit.getCountry();
            builder.appendQueryParameter("country", country == null ? "" : country)
                    .appendQueryParameter("module", String.valueOf(CloudConfigInit.getModule()));
            HttpURLConnection connection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != 200) {
                    return;
                }
                items = parse(readAll(connection.getInputStream()));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // keeps what the last good fetch gave
            e.printStackTrace();
        }
    }

    static List<CloudConfigItem> parse(String body) throws Exception {
        JSONArray array = new JSONObject(body).getJSONArray("items");
        List<CloudConfigItem> parsed = new ArrayList<CloudConfigItem>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            parsed.add(new CloudConfigItem(item.getInt("function"), item.getString("section"),
                    item.getString("data")));
        }
        return parsed;
    }

    private static String readAll(InputStream in) throws Exception {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
