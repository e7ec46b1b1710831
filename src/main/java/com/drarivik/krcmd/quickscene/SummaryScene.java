/*
 * Scene SCENE_TYPE_4 that copies the summary given to setSummary into processExitName of each
 * created item, so SceneBase's checker can test it; it defaults to empty.
 */
package com.drarivik.krcmd.quickscene;

import com.drarivik.krcmd.quickrcmd.RcmdItem2;

public class SummaryScene extends SceneBase {
 
    private String summary = "";
    
    public SummaryScene() {
        super(SceneBase.SCENE_TYPE_4);
    }
    
    @Override
    public RcmdItem2 createItem() {
        RcmdItem2 item = new RcmdItem2();
        item.processExitName = summary;
        return item;
    }
    
    public void setSummary(String summary) {
        this.summary = summary;
    }
}
