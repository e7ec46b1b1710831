/*
 * Handles the action callbacks of an ad message card and reports each one. onAction turns the
 * action code into an ad state. For skip, close and card click it releases the BigAdMessage2
 * passed to setCallback, and for an ad click it closes the screensaver. It then sends a
 * ChargeAdsReport and, for ad clicks, an OpenReport. setCallback must run before onAction, because
 * callback is used without a null check. The static ChargeAdsReport.reportEnabled flag ties a card
 * click to the ad click that follows it.
 */
package com.talvelor.cover.data;

import android.view.View;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.drarivik.screensavernew.ScreenSaver2Helper;
import com.drarivik.screensavernew.business.ScreenSaverAdManager;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.talvelor.chargereport.AdShowReport;
import com.talvelor.chargereport.ChargeAdsReport;
import com.talvelor.chargereport.OpenReport;
import com.talvelor.chargereport.OperationReport;
import com.talvelor.chargereport.SharedIntHolder;

/**
 * 消息卡片被点击方法回调函数
 */
public final class MessageActionHandler implements IMessageAction {

    private View clickView;
    private BigAdMessage2 callback;

    public MessageActionHandler(View clickView) {
        this.clickView = clickView;
    }

    public void setCallback(BigAdMessage2 callback) {
        this.callback = callback;
    }

    //回调方法 
    //参数0：跳过 1：关闭, 2：卡片点击， 3：广告点击
    @Override
    public int onAction(int paramInt) {
        ChargeAdsReport mReport = new ChargeAdsReport();
        mReport.setAdType(1);
        if (paramInt == 2) {
            //如果是卡片的点击要模拟广告点击
            if (clickView != null) {
                // A card click is forwarded to the ad view so the ad's own click handling runs;
                // with no view only the report is sent.
                clickView.performClick();
            }
            mReport.setAdState(3);
            ChargeAdsReport.reportEnabled = true;
            callback.release();
        } else if (paramInt == 1) {
            // Closing the card also turns off ad messages through ScreenSaverAdManager before the
            // card is released.
            ScreenSaverAdManager.getInstance().enableADMsg(false);
            mReport.setAdState(4);
            callback.release();
        } else if (paramInt == 3) {
            //如果是广告点击，屏保主动退出
            ScreenSaver2Activity.mNeedRequestAfterClick = true;
            mReport.setAdState(2);
            ScreenSaver2Helper.getInstance(ScreenSaverSharedDepend.getSharedInstance().getAppContext()).closeScreenSaver(true);
        } else if (paramInt == 0) {
            mReport.setAdState(5);
            callback.release();
        }
        if (ChargeAdsReport.reportEnabled && paramInt == 3) {
            // 卡片点击模拟出的广告点击不再上报，只重置标记
            ChargeAdsReport.reportEnabled = false;
        } else {
            if (callback.adInfo != null) {
                mReport.setPlacementId(callback.adInfo.getPosition());
            }
            mReport.setResource(SharedIntHolder.getState());
            // The reported count leaves out one message and is clamped at zero: a total of 3 gives
            // 2, and 0 gives 0.
            int unreadMsgCount = CoverMessageManager.getInstance().totalCount();
            if (unreadMsgCount > 0) {
                unreadMsgCount--;
            }
            mReport.setInfoNum(unreadMsgCount);
            mReport.report2(true);
            //重置广告展示时间
            AdShowReport.showStartTime = 0;
            //广告点击上报
            if (paramInt == 3) {
                //如果是广告点击直接上报
                OpenReport openReport = new OpenReport(ScreenSaver2Activity.context);
                if (callback.adInfo != null) {
                    openReport.setPlacementId(callback.adInfo.getPosition());
                }
                openReport.setResource(SharedIntHolder.getState());
                if (paramInt == 2) {
                    openReport.setOpenWay(2);
                } else {
                    openReport.setOpenWay(1);
                }
                openReport.scheduleQuery();
                OperationReport.reportOperation(1);
            }
        }
        // The code is returned unchanged. Codes outside 0 to 3 set no ad state but still go
        // through the report block.
        return paramInt;
    }

}
