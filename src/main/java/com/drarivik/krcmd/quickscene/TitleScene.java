/*
 * Scene SCENE_TYPE_2 that copies the title given to setTitle into uninstAppName of each created
 * item, for the condition check; it defaults to empty.
 */
package com.drarivik.krcmd.quickscene;

import com.drarivik.krcmd.quickrcmd.RcmdItem2;

public class TitleScene extends SceneBase {
    
    private String title = "";
    
    public TitleScene() {
        super(SceneBase.SCENE_TYPE_2);
    }
    
    @Override
    public RcmdItem2 createItem() {
        RcmdItem2 item = new RcmdItem2();
        item.uninstAppName = title;
        return item;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
}
