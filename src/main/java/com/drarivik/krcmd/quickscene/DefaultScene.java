/*
 * Scene registered under SCENE_DEFAULT whose items carry no scene-specific field; each onResult
 * pass gets a fresh, empty RcmdItem2.
 */
package com.drarivik.krcmd.quickscene;

import com.drarivik.krcmd.quickrcmd.RcmdItem2;

public class DefaultScene extends SceneBase {
    
    public DefaultScene() {
        super(SceneBase.SCENE_DEFAULT);
    }

    @Override
    public RcmdItem2 createItem() {
        return new RcmdItem2();
    }
}
