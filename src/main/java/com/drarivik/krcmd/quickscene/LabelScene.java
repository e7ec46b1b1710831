/*
 * Scene SCENE_TYPE_3 that copies the label given to setLabel into instAppName of each created
 * item, so SceneBase's condition check can test it; the label defaults to empty.
 */
package com.drarivik.krcmd.quickscene;

import com.drarivik.krcmd.quickrcmd.RcmdItem2;

public class LabelScene extends SceneBase {
    
    private String label = "";
    
    public LabelScene() {
        super(SceneBase.SCENE_TYPE_3);
    }
    
    @Override
    public RcmdItem2 createItem() {
        RcmdItem2 item = new RcmdItem2();
        item.instAppName = label;
        return item;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }
}
