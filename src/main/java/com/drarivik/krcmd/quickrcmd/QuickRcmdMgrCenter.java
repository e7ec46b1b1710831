/*
 * Single entry point that creates each recommendation scene object lazily, once, and starts or
 * registers it when it is not already running. Preload methods are called ahead of time, and the
 * show methods later display a card from a scene prepared by preloadFloat or preloadResult.
 * Process open and exit events start a scene only if the scene config in SceneRcmdConfigMgr lists
 * the process. Every public method is synchronized on the instance, so scene creation and the
 * running checks do not interleave.
 */
package com.drarivik.krcmd.quickrcmd;

import android.app.Activity;

import com.drarivik.krcmd.quickconfig.SceneRcmdConfigMgr;
import com.drarivik.krcmd.quickscene.DefaultScene;
import com.drarivik.krcmd.quickscene.LabelScene;
import com.drarivik.krcmd.quickscene.MainActivityScene;
import com.drarivik.krcmd.quickscene.ResultBackScene;
import com.drarivik.krcmd.quickscene.ResultNotifyScene;
import com.drarivik.krcmd.quickscene.SourceScene;
import com.drarivik.krcmd.quickscene.SummaryScene;
import com.drarivik.krcmd.quickscene.TitleScene;
import com.drarivik.krcmd.util.LogUtil2;
import com.drarivik.krcmd.util.RecommendLogger;

public class QuickRcmdMgrCenter {
    private static final String TAG = "QuickRcmdMgrCenter";
    private static final boolean DEBUG = LogUtil2.isEnabled() && false;
    private static QuickRcmdMgrCenter instance = null;
    private DefaultScene mainScene = null;
    private TitleScene scanScene = null;
    private LabelScene browserScene = null;
    private SummaryScene exitScene = null;
    private SourceScene openScene = null;
    private ResultNotifyScene startupScene = null;
    private MainActivityScene floatScene = null;
    private ResultBackScene resultScene = null;
    
    public QuickRcmdMgrCenter(){}
    
    public static QuickRcmdMgrCenter getInstance() {
        if (instance == null) {
            synchronized (QuickRcmdMgrCenter.class) {
                if (instance == null) {
                    instance = new QuickRcmdMgrCenter();
                }
            }
        }
        return instance;
    }
    
    /**
     * Reads config for the given scene name. A nonzero allprocessok accepts any process; otherwise
     * process1 to processN, with N taken from processcount, are compared case-insensitively.
     * Example: with processcount 2, a process2 of "COM.B" matches "com.b". A missing scene or a
     * processcount of 0 gives false.
     */
    private boolean hasProcess(final String scene, final String processName) {
        boolean has = false;
        boolean allProcessOk = SceneRcmdConfigMgr.getInstance().getBoolean(scene, "allprocessok", false);
        if (allProcessOk) {
            has = true;
        }
        
        if (!allProcessOk) {
            int processCount = SceneRcmdConfigMgr.getInstance().getInt(scene, "processcount", 0);
            for (int i=1; i<=processCount; i++) {
                String config = SceneRcmdConfigMgr.getInstance().getString(scene, "process" + i, "");
                if (!config.equals("") && config.equalsIgnoreCase(processName)) {
                    has = true;
                    break;
                }
            }
        }
        
        return has;
    }
    
    public synchronized void preloadStartup(String title) {
        if (scanScene == null) scanScene = new TitleScene();
        
        if (!scanScene.isRunning()) {
            scanScene.setTitle(title);
            scanScene.start();
        }
    }
    
    public synchronized boolean showFloatCard(Activity activity) {
        boolean succ = false;
        // Shows a card only when preloadFloat has created the scene and it is not running;
        // otherwise a message is logged and false is returned.
        if (floatScene != null && !floatScene.isRunning()) {
            succ = floatScene.recommendOnMain(activity);
        } else {
            RecommendLogger.logMessage("推荐实体为空，未进行预加载");
        }
        return succ;
        
    }
    
    public synchronized void preloadMain() {
        if (mainScene == null) {
            mainScene = new DefaultScene();
        }
        
        if (!mainScene.isRunning()) {
            mainScene.start();
        }
        
    }
    
    public synchronized void preloadBrowser(String label) {
    	// Any fresh pending open report stored under this label is sent before the scene is
    	// started.
    	RcmdActionReporter.flushPending(label);
    	
        if (browserScene == null) browserScene = new LabelScene();
        
        if (!browserScene.isRunning()) {
            browserScene.setLabel(label);
            browserScene.start();
        }
    }
    
    public synchronized boolean showResultCard(Activity activity) {
        boolean succ = false;
        // Unlike showFloatCard, this does not check whether the scene is running.
        if (resultScene != null) {
            succ = resultScene.recommendOnMain(activity);
        } else {
            RecommendLogger.logMessage("结果页返回主页推荐实体为空，未进行预加载");
        }
        return succ;
    }
    
    public synchronized void preloadScan() {
        if (startupScene == null) startupScene = new ResultNotifyScene();
        
        if (!startupScene.isRunning()) {
            startupScene.start();
        }
    }
    
    public synchronized void onProcessExit(String scene) {
        // The argument is matched as a process name against the "processexitex" scene config and
        // is also passed to setSummary.
        if (hasProcess("processexitex", scene)) {
            LogUtil2.log("the exit process ok:" + scene);
            if (exitScene == null) exitScene = new SummaryScene();
            
            if (!exitScene.isRunning()) {
                exitScene.setSummary(scene);
                exitScene.start();
            }
        }
    }
    
    public synchronized void preloadFloat() {
        if (floatScene == null) floatScene = new MainActivityScene();
        
        if (!floatScene.isRunning()) {
            // These scenes are registered rather than started; the matching show method uses them
            // later.
            floatScene.registerScene();
        }
    }
    
    public synchronized void onProcessOpen(String scene) {
        // Same check against the "processopen" config; the matched name becomes the scene's
        // source.
        if (hasProcess("processopen", scene)) {
            LogUtil2.log("the open process ok:" + scene);
            
            if (openScene == null) openScene = new SourceScene();
            
            if (!openScene.isRunning()) {
                openScene.setSource(scene);
                openScene.start();
            }
        }
    }
    
    public synchronized void preloadResult() {
        if (resultScene == null) resultScene = new ResultBackScene();
        
        if (!resultScene.isRunning()) {
            resultScene.registerScene();
        }
    }
    
}
