/*
 * Routes a matched recommendation item to one of five display paths on the callback-package
 * RcmdDispatcher, chosen by item.type. When a path reports that the item was shown, daily counters
 * are recorded. dispatch picks the path, each helper calls the matching static method and may
 * record its own daily key, and afterwards the item's productKey is recorded as well.
 */
package com.drarivik.krcmd.quickrcmd;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.drarivik.krcmd.statistics.DeviceStatus;
import com.drarivik.krcmd.util.RecommendBaseUtils;

public class RcmdDispatcher {

    private Context context = null;
    
    public RcmdDispatcher() {
        context = DeviceStatus.getContext();
    }
    
    private boolean showByNotify(RcmdItem item) {
        // Fully qualified because the callback-package class has the same simple name as this one.
        boolean shown = com.drarivik.krcmd.callback.RcmdDispatcher.dispatchSuccess(context, item);
        if (shown) {
            RecommendBaseUtils.tryRecordDaily("rcmd_by_notify");
        }
        return shown;
    }
    
    private boolean showByShortcut(RcmdItem item) {
        return com.drarivik.krcmd.callback.RcmdDispatcher.dispatchCommand(context, item);
    }
    
    private boolean showByActivity(RcmdItem item, Activity activity) {
        boolean shown = com.drarivik.krcmd.callback.RcmdDispatcher.dispatchFailure(activity, item);
        if (shown) {
            // For a bound item the scene id is appended, so each scene keeps its own daily
            // counter; for example, scene 21007 adds "21007" to the key.
            String dailyKey = "rcmd_by_acivity";
            if (item.isBound()) {
                dailyKey += item.sceneId;
            }
            RecommendBaseUtils.tryRecordDaily(dailyKey);
        }
        return shown;
    }
    
    private boolean showByClick(RcmdItem item) {
        boolean shown = false;
        // Dispatches only when DeviceStatus.isEnabled; otherwise it returns false and nothing is
        // shown or recorded.
        if (DeviceStatus.isEnabled()) {
            // Appends "_click_date" to the key of the caller's item object, so the change stays on
            // that item after the call.
            if (!TextUtils.isEmpty(item.key)) {
                item.key += "_click_date"; 
            }
            shown = com.drarivik.krcmd.callback.RcmdDispatcher.dispatchCancel(context, item);
        }
        return shown;
    }
    
    private boolean showByFloat(RcmdItem item) {
        return com.drarivik.krcmd.callback.RcmdDispatcher.dispatchRetry(context, item);
    }
    
    public void dispatch(RcmdItem item, Activity activity) {
        if (null == item) {
            return;
        }
        boolean shown = false;
        // Type mapping: 100 goes to click, 101 to activity, 102 to shortcut, 103 to notify and 104
        // to float; any other type dispatches nothing and records nothing.
        if (100 == item.type) {
            shown = showByClick(item);
        } else if (102 == item.type) {
            shown = showByShortcut(item);
        } else if(101 == item.type) {
            shown = showByActivity(item, activity);
        } else if (103 == item.type) {
            shown = showByNotify(item);
        } else if (104 == item.type) {
            shown = showByFloat(item);
        }
        // A per-product daily counter, recorded in addition to any counter the chosen path already
        // wrote.
        if (shown && !TextUtils.isEmpty(item.productKey)) {
            RecommendBaseUtils.tryRecordDaily(item.productKey);
        }
    }
}
