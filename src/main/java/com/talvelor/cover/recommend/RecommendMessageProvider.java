/*
 * Posts the memory-cleanup card and the battery-usage card during a screensaver session, and
 * reports each post through ResultsReport with result type 1 for memory and 2 for battery. Posting
 * works only after init and before unInit, and only when canPost is true; init computes canPost
 * from delayCount and skipCount. unInit counts those down by one per session, delayCount first.
 * The last posted cards are kept so removeMemoryMessage and removeBatteryMessage can pull them
 * from CoverMessageManager.
 */
package com.talvelor.cover.recommend;

import android.content.Context;

import com.cmcm.locker.sdk.notificationhelper.impl.controller.KMessageAbstractProvider;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.drarivik.screensavernew.depend.IPhoneModulesBatteryUsageDepend;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.talvelor.chargereport.ResultsReport;
import com.talvelor.cover.data.CoverMessageManager;
import com.talvelor.cover.data.ContentMessage;
import com.talvelor.cover.data.PositionedMessage;
import com.talvelor.cover.data.usage.BatteryUsageTexts;

/**
 * 屏保等待消息源，用于内存预估整理，优化使用时长等;
 */
public final class RecommendMessageProvider extends KMessageAbstractProvider {

    private static RecommendMessageProvider instance = null;
    private static Object[] LOCK = new Object[0];

    private IMessage memoryMessage;
    private IMessage batteryMessage;

    private boolean initialized = false;
    private boolean needsDecrement = true;
    private int skipCount;
    private int delayCount;
    private boolean canPost;

    public static RecommendMessageProvider getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                instance = new RecommendMessageProvider();
            }
        }
        return instance;
    }

    public boolean postMemoryMessage(Context context, int killProcCount, IMessageAction action) {
    	// A null context, or a session that is closed or blocked, returns false before anything is
    	// built.
    	if (!(initialized && canPost) || context == null) {
            return false;
        }
        KillProcessManager manager = KillProcessManager.getInstance();
        // The limit comes from the count last stored by getKillProcessPkgs, not from
        // killProcCount: with 8 stored names the limit is 20 even if the caller passes 4.
        int limited = manager.getKillProcessLimit();

        PositionedMessage memoryMessage =
                new PositionedMessage(action, killProcCount, limited);
        memoryMessage.setNeedUnlock(false);
        memoryMessage.setNeedRemove(true);
        this.memoryMessage = memoryMessage;
        onMessageChange(0, memoryMessage);
        ResultsReport.getInstance().setResultType(1);
        ResultsReport.getInstance().setResultState(1);
        ResultsReport.getInstance().report4();
        return true;
    }

    public boolean postBatteryMessage(Context context, IMessageAction action) {
    	if (!(initialized && canPost) || context == null) {
            return false;
        }
    	
    	IPhoneModulesBatteryUsageDepend usage = ScreenSaverNewDepend.getPhoneModulesBatteryUsageDepend();
    	BatteryUsageTexts usageTexts = null;
    	if (usage != null) {
    	    // Usage figures are refreshed before they are read. The three values are minutes,
    	    // which BatteryUsageTexts formats once into hours and minutes. A null usage dependency
    	    // returns false.
    	    usage.refresh();
    	    usageTexts = new BatteryUsageTexts(context, usage.getWiFiModuleBatteryUsage(), usage.get3GCallModuleBatteryUsage(), usage.getMoviesModuleBatteryUsage());
    	}
    	
    	if (usageTexts == null) {
    	    return false;
    	}
    	// The previous battery card, if any, is removed first, so a repeated post replaces it
    	// rather than adding a second one.
    	removeBatteryMessage();
        ContentMessage contentMessage = new ContentMessage(0, action, usageTexts);
        contentMessage.setNeedUnlock(false);
        contentMessage.setNeedRemove(true);
        onMessageChange(0, contentMessage);
        this.batteryMessage = contentMessage;
        ResultsReport.getInstance().setResultType(2);
        ResultsReport.getInstance().setResultState(1);
        ResultsReport.getInstance().report4();
        return true;
    }

    public void removeMemoryMessage() {
        if (memoryMessage != null) {
            CoverMessageManager.getInstance().removeMessage(memoryMessage);
        }
    }

    public void removeBatteryMessage() {
        if (batteryMessage != null) {
            CoverMessageManager.getInstance().removeMessage(batteryMessage);
        }
    }

    @Override
    protected void init() {
        this.initialized = true;
        // Example: with delayCount 2 and skipCount 0, the first two sessions get canPost false and
        // each unInit lowers delayCount, so the third session can post.
        this.canPost = delayCount <= 0 && skipCount <= 0;
        this.needsDecrement = true;
    }

    @Override
    protected void unInit() {
        this.initialized = false;
        if (needsDecrement) {
            if (delayCount > 0) {
                delayCount--;
            } else if (skipCount > 0) {
                skipCount--;
            }
        }
    }

}
