/*
 * Scene SCENE_TYPE_5 that copies the source string given to setSource into processOpenName of each
 * created item, for the condition check; it defaults to empty.
 */
package com.drarivik.krcmd.quickscene;

import com.drarivik.krcmd.quickrcmd.RcmdItem2;

public class SourceScene extends SceneBase {

    private String source = "";
    
    public SourceScene() {
        super(SceneBase.SCENE_TYPE_5);
    }
    
    @Override
    public RcmdItem2 createItem() {
        RcmdItem2 item = new RcmdItem2();
        item.processOpenName = source;
        return item;
    }
    
    public void setSource(String source) {
        this.source = source;
    }
}
