/*
 * Loads a JSON format table from the "report_fmt.conf" asset once per process and answers string
 * lookups against it. The object is keyed by package name, each entry maps report keys to values,
 * and a "*" entry supplies a prefix for keys that are not listed. A file that cannot be read or
 * parsed leaves the table null, and every lookup then returns an empty string.
 */
package com.talvelor.chargereport;

import android.content.Context;
import android.text.TextUtils;

import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.platform.IEnvFactory;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportConfig {
    private static ReportConfig instance = null;
    private JSONObject config;
    private String packageName;

    private ReportConfig(Context context){
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("report_fmt.conf")));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Lines are joined without separators, so the JSON must not depend on line breaks.
                stringBuilder.append(readLine);
            }
            int indexOf = stringBuilder.indexOf("/**start");
            int indexOf2 = stringBuilder.indexOf("end**/");
            String trim = stringBuilder.toString().trim();
            if (indexOf >= 0 && indexOf2 >= 0 && indexOf2 >= indexOf) {
                trim = trim.substring("end**/".length() + indexOf2);
            }
            this.config = new JSONObject(trim);
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (JSONException e4) {
            e4.printStackTrace();
        } finally {
            closeQuietly(bufferedReader);
        }
        IEnvFactory envFactory = PlatformEnvManager.getInstance().getEnvFactory();
        if (envFactory != null) {
            packageName = envFactory.getApplicationContext().getPackageName();
        }
        packageName = "com.alterel.screensaversdk.screensaver";
    }

    /**
     * Synchronized on the class, so only one instance is built. The context from the first call is
     * used to read the asset, and later contexts are ignored.
     */
    public static ReportConfig getInstance(Context context) {
        ReportConfig reportConfig;
        synchronized (ReportConfig.class) {
            if (instance == null) {
                instance = new ReportConfig(context);
            }
            reportConfig = instance;
        }
        return reportConfig;
    }

    /**
     * Close errors are ignored, because the config has already been read or has failed by this
     * point.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ex) {
            }
        }
    }

    /**
     * A null config, an empty package name or an empty key returns "". A key listed under the
     * package returns its value, with "--" mapped to "". An unlisted key returns the "*" value
     * followed by the key. For example, with "*" set to "cs_", the key "click" gives "cs_click".
     */
    public final String getValue(String str) {
        if (this.config == null || TextUtils.isEmpty(this.packageName) || TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            JSONObject jSONObject = this.config.getJSONObject(this.packageName);
            return jSONObject.has(str) ? jSONObject.getString(str).equals("--") ? "" : jSONObject.getString(str) : jSONObject.getString("*") + str;
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
