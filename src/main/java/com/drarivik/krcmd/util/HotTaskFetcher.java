/*
 * Fetches one hot-task record over HTTP and keeps its fields on the instance. requestHotTask runs
 * fetchHotTaskJson, which keeps only a response whose code is 0, then parseHotTask, which copies
 * the text fields and derives active from the start and expire times. The getters return whatever
 * the last parse left, so read them only after requestHotTask returns true.
 */
package com.drarivik.krcmd.util;

import android.text.TextUtils;

import org.json.JSONObject;

public class HotTaskFetcher {

    /**
     * The server base comes from the rcmd.server system property and is read once when the class
     * loads, so later changes to the property have no effect.
     */
    private static final String HOT_TASK_URL = System.getProperty("rcmd.server", "http://push.example") + "/rpc/hottask";

    private static final int TIMEOUT_MS = 2000;
    private static final int RETRY_COUNT = 5;

    /**
     * Fields start empty. The four text fields are overwritten as soon as data is read, even when
     * the record is then rejected as incomplete, while active changes only for a complete record.
     */
    private String id = "";
    private String title = "";
    private String content = "";
    private String url = "";
    private boolean active = false;

    private boolean parseHotTask(JSONObject obj) {
        boolean ret = false;

        try {
            // optInt yields 0 for a missing or non-numeric code, so such a response counts as
            // success. A missing data object makes getJSONObject throw, which ends in false.
            if (obj != null && obj.optInt("code") == 0) {
                JSONObject data = obj.getJSONObject("data");
                id = data.optString("id");
                title = data.optString("title");
                content = data.optString("content");
                url = data.optString("url");
                String startTime = data.optString("starttime");
                String expireTime = data.optString("expirtime");
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)
                        || TextUtils.isEmpty(url) || TextUtils.isEmpty(startTime) || TextUtils.isEmpty(expireTime)) {
                    return ret;
                }

                long start = DateUtil.parseTimeMillis(startTime);
                long expire = DateUtil.parseTimeMillis(expireTime);

                long now = System.currentTimeMillis();
                // Both bounds are exclusive. active is recomputed for every complete task.
                active = now < expire && now > start;
                // True means the record was complete, not that it is live; check isActive for
                // that.
                return true;
            }
        } catch (Exception e) {
        }

        return ret;
    }

    private JSONObject fetchHotTaskJson() {
        JSONObject ret = null;
        String hotTaskJson = HttpRequester.request(HOT_TASK_URL, TIMEOUT_MS, RETRY_COUNT);
        if (!TextUtils.isEmpty(hotTaskJson)) {
            JSONObject tempObj = null;
            try {
                tempObj = new JSONObject(hotTaskJson);
                if (tempObj.optInt("code") == 0) {
                    // request ok, we retrieve data
                    ret = tempObj;
                }
            } catch (Exception e1) {
            }
        }
        return ret;
    }

    public boolean requestHotTask() {
        JSONObject obj = fetchHotTaskJson();
        if (obj != null) {
            return parseHotTask(obj);
        }
        return false;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public boolean isActive() {
        return active;
    }

}
