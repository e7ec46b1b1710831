/*
 * MainActivityScene with the same behavior, registered under SCENE_RESULT_BACK instead of
 * SCENE_TYPE_7.
 */
package com.drarivik.krcmd.quickscene;

public class ResultBackScene extends MainActivityScene {

    
    public ResultBackScene() {
        super(SceneBase.SCENE_RESULT_BACK);
    }
}
