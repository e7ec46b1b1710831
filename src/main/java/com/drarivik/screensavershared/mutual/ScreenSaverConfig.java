/*
 * Turns the JSON format in the class comment into a version string, the raw text and an ordered
 * list of package names for showing. parse keeps the raw input, reads "version" with the caller's
 * version as fallback, and requires a "detail" object. It returns null for empty input or when any
 * exception escapes, such as invalid JSON or a missing "detail". parseStringArray reads one array
 * key and handles its own JSON errors.
 */
package com.drarivik.screensavershared.mutual;

import android.text.TextUtils;

import com.drarivik.screensavershared.util.MLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存引导与展示的优先级顺序. <br/>
 * 格式为： <br/>
 * { <br/>
 * "version": "1.1.1.2", <br/>
 * "detail" : { <br/>
 * "guide_prority": [ <br/>
 * "com.example.app1", <br/>
 * "com.example.app2", <br/>
 * "com.example.app3" <br/>
 * ], <br/>
 * "show_prority": [ <br/>
 * "com.example.app2", <br/>
 * "com.example.app3" <br/>
 * ] <br/>
 * } <br/>
 * } <br/>
 */
public final class ScreenSaverConfig
{
    public String version; /** 版本号 */
    public String rawConfig; /** 原始配置文件 */
    /**
     * Package names in descending priority, walked front to back by MutualManager for both the
     * show and the guide decision.
     */
    public List<String> showPriority;/** 展示优先级（依据顺序规则） */

    /** 将json的String按默认规则组织成CloudConfig的形式 */
    public static ScreenSaverConfig parse(String orig, String version)
    {
        try
        {
            ScreenSaverConfig config = new ScreenSaverConfig();
            config.rawConfig = orig;
            if (!TextUtils.isEmpty(orig))
            {
                JSONObject json = new JSONObject(orig);
                // optString gives an empty string for a missing key, which falls through to the
                // version argument.
                config.version = json.optString("version");
                if (TextUtils.isEmpty(config.version))
                {
                    config.version = version;
                }
                json = json.getJSONObject("detail");
                parseStringArray(json, "guide_prority");
                config.showPriority = parseStringArray(json, "show_prority");
                return config;
            }
        } catch (Exception e)
        {
            MLog.d("parse error ");
            e.printStackTrace();
        }
        return null;
    }

    /** json解析器 */
    private static List<String> parseStringArray(JSONObject jsonObject,
            String label)
    {
        List<String> glist = null;
        try
        {
            if (jsonObject == null)
            {
                return null;
            }

            // A missing or non-array key throws here and yields null rather than an empty list;
            // inside the array, entries that read back as empty strings are dropped.
            JSONArray jsonArray = jsonObject.getJSONArray(label);
            if (jsonArray != null)
            {
                glist = new ArrayList<String>();
                int size = jsonArray.length();
                for (int i = 0; i < size; i++)
                {
                    String pname = jsonArray.optString(i);
                    if (!TextUtils.isEmpty(pname))
                    {
                        glist.add(pname);
                    }
                }
            }
        } catch (JSONException e)
        {
            MLog.d("parse error ");
            e.printStackTrace();
        }
        return glist;
    }
}
