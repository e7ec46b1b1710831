/*
 * Loads a JSON asset, mapping product names to objects of table names, once, and resolves base
 * table names against the current product. The singleton is built on the first getInstance call
 * with that call's context; later contexts are ignored. Lookup needs both the parsed JSON and a
 * product name.
 */
package com.obsarel.weather.infoc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.platform.PlatformEnvProxy;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计表名配置
 *
 */
public class InfocTableConfig {
    private static InfocTableConfig instance;
    /**
     * Stays null if the asset cannot be opened or its text is not a JSON object; getTableName then
     * only logs.
     */
    private JSONObject tableJson;
    private String productName;

    private InfocTableConfig(Context context) {

        BufferedReader br = null;
        try {
            InputStream inputStream = context.getAssets().open("kfmt.conf");
            br = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            tableJson = new JSONObject(sb.toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(br);
        }

        // The product name is read only when an env factory exists at construction; otherwise it
        // stays null for the singleton's lifetime and every lookup fails.
        if (PlatformEnvManager.getInstance().getEnvFactory() != null) {
            productName = PlatformEnvProxy.getInstance().getProductName();
        }
    }

    public static InfocTableConfig getInstance(Context context) {
        if (instance == null) {
            instance = new InfocTableConfig(context);
        }
        return instance;
    }


    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // do nothing
            }
        }
    }

    /**
     * 根据配置的统计的名字获取对应的表名
     * @param tablename 表名的基本名字
     * @return 表名
     */
    public String getTableName(String tablename) {
        // Example: with {"p":{"weather_leave":"t1"}} and product p, weather_leave yields t1; an
        // unknown product or key throws JSONException and the empty string is returned.
        String result = "";
        if (tableJson != null && !TextUtils.isEmpty(productName) && !TextUtils.isEmpty(tablename)) {
            try {
                JSONObject product = tableJson.getJSONObject(productName);
                result = product.getString(tablename);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("obsarel_weather_infoc", "infoc get table name error: " + " product -- " + productName + "  name -- " + tablename);
        }

        return result;
    }

}
