package com.drarivik.krcmd.quickrcmd;

import org.json.JSONArray;

/**
 * One recommendation parsed from the "ads" of the recommendation server by QuickRcmdConfigGetter.
 */
public class RcmdItem implements RcmdTrigger {
    /** Show type, 100 to 104 ("app_show_type"); RcmdDispatcher picks the way to show by it. */
    public int type = 0;
    /** "app_action_type"; 2 keeps a pending open report for the package. */
    public int actionType = 0;
    public String description = "";
    public String pkgName = "";
    /** "conditionsjson", checked by QuickRcmdConditionChecker. */
    public JSONArray checkValues = null;

    public String notifyTitle = "";
    public String notifyContent = "";
    public String gpUrl = "";
    public String alertContent = "";
    public String alertBtnLeft = "";
    public String alertBtnRight = "";
    public String productKey = "";
    /** "rcmdkey"; the per-item date keys of the checker start with it. */
    public String key = "";
    public String productName = "";
    public String webUrl = "";
    public String downloadUrl = "";
    public String tipContent = "";
    public int tipDuration = 0;
    public String downloadIconUrl = "";
    public String detailUrl = "";
    public int functionPage = -1;
    public String iconUrl = "";
    public String bigPicUrl = "";
    public int notifyType = 0;
    public int notifyId = 0;
    public String advertId = "";
    public int reportPercent = 0;
    /** "delayshow", at most 60. */
    public int delaySeconds = 0;
    /** The API that the pending open report is sent to. */
    public String pendingValue = "";

    /** The scene that matched this item, set by SceneBase. */
    public int sceneId = 0;

    /**
     * Scenes 21007 and 21008 show on a host activity and keep their own daily key.
     */
    public boolean isBound() {
        return sceneId == 21007 || sceneId == 21008;
    }
}
