package com.drarivik.krcmd.quickrcmd;

import android.app.Activity;

/**
 * What a scene knows when it checks an item: the scene's own values and the item's keys, read by
 * QuickRcmdConditionChecker.
 */
public class RcmdItem2 {
    public String rcmdKey = "";
    public String productKey = "";
    public int showType = 0;
    /** The scene id. */
    public int feedbackType = 0;
    /** Percent of failed checks that are reported. */
    public int reportSwitch = 0;
    /** Handed to the host with each reported condition result. */
    public String callbackId = "";

    public String instAppName = "";
    public String uninstAppName = "";
    public String processExitName = "";
    public String processOpenName = "";
    public Activity activity = null;
}
