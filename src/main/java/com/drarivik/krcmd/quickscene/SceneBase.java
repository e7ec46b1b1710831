/*
 * Base for recommendation scenes; each instance owns a QuickRcmdConfigGetter engine bound to its
 * scene id. start marks the scene running and asks the engine for items, and the engine calls back
 * onResult. onResult picks the first item that passes QuickRcmdConditionChecker, dispatches it
 * through RcmdDispatcher, notifies the optional callback, clears the running flag and reports
 * stats if enabled. Subclasses supply createItem, which carries the scene-specific field the
 * checker tests.
 */
package com.drarivik.krcmd.quickscene;

import com.drarivik.krcmd.quickrcmd.QuickRcmdConditionChecker;
import com.drarivik.krcmd.quickrcmd.QuickRcmdConfigGetter;
import com.drarivik.krcmd.quickrcmd.RcmdDispatcher;
import com.drarivik.krcmd.quickrcmd.RcmdItem;
import com.drarivik.krcmd.quickrcmd.RcmdItem2;
import com.drarivik.krcmd.quickrcmd.RcmdResultListener;

import java.util.Iterator;
import java.util.Vector;

public abstract class SceneBase implements RcmdResultListener {
    
    public static final int SCENE_DEFAULT = 21001;
    public static final int SCENE_TYPE_2 = 21002;
    public static final int SCENE_TYPE_3 = 21003;
    public static final int SCENE_TYPE_4 = 21004;
    public static final int SCENE_TYPE_5 = 21005;
    public static final int SCENE_TYPE_6 = 21006;
    public static final int SCENE_TYPE_7 = 21007;
    
    public static final int SCENE_RESULT_BACK = 21008;
    
    protected SceneCallback callback = null;
    protected int sceneId = 0;
    
    protected volatile boolean running = false;
    /**
     * One engine per scene instance; the constructor binds this scene's id to it.
     */
    protected QuickRcmdConfigGetter engine = new QuickRcmdConfigGetter();
    
    public boolean reportEnabled = false;
    
    public SceneBase(int sceneId) {
        this.sceneId = sceneId;
        engine.setScene(this.sceneId);
    }
    
    public abstract RcmdItem2 createItem();
    
    protected void setCallback(SceneCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public boolean onResult(int code, Vector items) {
        boolean shown = false;
        
        do {
            // A nonzero code, a null list or an empty list records extra value 13 and skips
            // matching; otherwise 0 is recorded.
            if (code != 0 || null == items || items.size() == 0) {
                engine.reporter.setExtra(13);
                break;
            }
            
            engine.reporter.setExtra(0);
            
            QuickRcmdConditionChecker checker = new QuickRcmdConditionChecker();
            // One RcmdItem2 is reused for every candidate. Per-item fields are overwritten before
            // each check, while fields set by createItem, such as activity or the name strings,
            // stay the same.
            RcmdItem2 item2 = createItem();
            if (null == item2) {
                break;
            }
            item2.feedbackType = sceneId;
            
            RcmdItem matchItem = null;
            Iterator it = items.iterator();
            while (it.hasNext()) {                
                RcmdItem item = (RcmdItem) it.next();
                item2.productKey = item.productKey;
                item2.rcmdKey = item.key;
                item2.showType = item.type;
                item2.reportSwitch = item.reportPercent;
                item2.callbackId = item.advertId;
                
                // Written into each candidate examined, including those that fail, up to and
                // including the match.
                item.sceneId = sceneId;
                checker.setRcmdItem(item2);
                if (checker.checkConditions(item.description, item.checkValues)) {
                    matchItem = item;
                    break;
                }
            }
            if (null == matchItem) {
                break;
            }
            
            RcmdDispatcher dispatcher = new RcmdDispatcher();
            // item2.activity is null unless the subclass's createItem set it.
            dispatcher.dispatch(matchItem, item2.activity);
            
            // True once a match is dispatched; dispatch returns nothing, so this does not reflect
            // whether the display path succeeded.
            shown = true;
        } while (false);
        
        
        if (null != callback) {
            callback.onResult(shown);
        }
        
        // The callback runs before the running flag is cleared and before stats are reported.
        markDone();
        reportStats();
        
        return shown;
    }
    
    public boolean isRunning() {
        return running;
    }
    
    public void start() {
        markRunning();
        engine.request(this);
    }
    
    protected void markRunning() {
        running = true;
    }
    
    protected void markDone() {
        running = false;
    }
    
    protected void reportStats() {
        if (reportEnabled) {
            engine.reporter.setActionCode(sceneId);
            engine.reporter.report();
        }
    }
}
