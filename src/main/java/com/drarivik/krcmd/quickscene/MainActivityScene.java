/*
 * Works in two phases. registerScene marks the scene running and asks the engine for items, but
 * the engine's callback to onResult here only clears the running flag and shows nothing.
 * recommendOnMain later takes the engine's results and runs SceneBase's matching with the given
 * activity attached to the created item.
 */
package com.drarivik.krcmd.quickscene;

import android.app.Activity;

import com.drarivik.krcmd.quickrcmd.RcmdItem2;
import com.drarivik.krcmd.util.RecommendLogger;

import java.util.Vector;

public class MainActivityScene extends SceneBase {
    
    private Activity activity = null;
    
    public MainActivityScene() {
        super(SceneBase.SCENE_TYPE_7);
    }
    
    public MainActivityScene(int scene) {
        super(scene);
    }
    
    @Override
    public RcmdItem2 createItem() {
        RcmdItem2 item = new RcmdItem2();
        item.activity = activity;
        return item;
    }
    
    @Override
    public boolean onResult(int code, Vector items) {
        markDone();
        return false;
    }
    
    public boolean recommendOnMain(Activity activity) {
        boolean recommended = false;
        markRunning();
        Vector items = engine.getResults();
        if (null != items && items.size() > 0) {
            // The activity is held only for the duration of super.onResult, so createItem can
            // attach it, and is cleared afterwards.
            this.activity = activity;
            recommended = super.onResult(0, items);
            this.activity = null;
        } else {    
            RecommendLogger.logMessage("main get data is null,recmd fail");
        }
        markDone();
        return recommended;
    }
    
    public void registerScene() {
        markRunning();
        engine.request(this);
    }
}
