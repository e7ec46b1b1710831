/*
 * Scene SCENE_TYPE_6 that serves as its own callback. Reporting is enabled on both the scene and
 * its engine at construction, and when onResult learns nothing was shown, it notifies the
 * callback-package dispatcher with this scene id.
 */
package com.drarivik.krcmd.quickscene;

import com.drarivik.krcmd.quickrcmd.RcmdItem2;

public class ResultNotifyScene extends SceneBase implements SceneCallback {

    public ResultNotifyScene() {
        super(SceneBase.SCENE_TYPE_6);
        setCallback(this);
        reportEnabled = true; // Enable statistics
        engine.setReportEnabled(reportEnabled);
    }
    
    @Override
    public void onResult(boolean success) {
        if (false == success) {
            com.drarivik.krcmd.callback.RcmdDispatcher.onCode(SceneBase.SCENE_TYPE_6);
        }
    }

    @Override
    public RcmdItem2 createItem() {
        return new RcmdItem2();
    }
}
