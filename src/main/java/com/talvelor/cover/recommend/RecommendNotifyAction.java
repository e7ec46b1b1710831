/*
 * Handles actions on the notify recommendation card, mirroring the boost card handler but
 * reporting card type 2. Action codes map to report info types 3 (card click), 2 (code 3, which
 * also closes the screensaver), 4 (skip) and 5 (close), with −1 for any other code. The method
 * returns 0 whatever the code.
 */
package com.talvelor.cover.recommend;

import android.content.Context;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.drarivik.screensavernew.ScreenSaver2Helper;
import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.talvelor.chargereport.PromoteReport;
import com.talvelor.ui.cover.support.CoverPreferences;

/**
 * 推荐锁屏通知卡片点击处理
 */
final class RecommendNotifyAction implements IMessageAction {
    /**
     * 推荐卡片规则判断类（展示条件和展示次数判断）
     */
    private RecommendRules controller;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 屏保数据管理类
     */
    private CoverPreferences coverSettings;
    
    RecommendNotifyAction(RecommendRules controller, Context context, CoverPreferences coverSettings) {
        this.controller = controller;
        this.context = context;
        this.coverSettings = coverSettings;
    }

    /**
     * 推荐卡片点击事件回调，
     * 参数为点击类型
     * 0：跳过
     * 1：关闭，
     * 2：卡片点击
     * 3：广告点击
     */
    @Override
    public int onAction(int paramInt) {
        int infoType = -1;
        if (paramInt == 2) {
            infoType = 3;
            ScreenSaverNewDepend.getICommonDepend();
        } else if (paramInt == 3) {
            infoType = 2;
            ScreenSaverNewDepend.getICommonDepend();
            ScreenSaverSharedDepend.ScreenSaverSharedInterface interf = ScreenSaverSharedDepend.getSharedInstance();
            ScreenSaver2Helper.getInstance(interf.getAppContext()).closeScreenSaver(false);
        } else if (paramInt == 0) {
            infoType = 4;
        } else if (paramInt == 1) {
            infoType = 5;
        }
        //点击则关闭
        coverSettings.setShowRecommendCMLockerMsgId(0);
        //上报
        new PromoteReport()
        .setCardType((byte) 2)
        .setInfocType((byte) infoType).report2(false);
        return 0;
    }

}
