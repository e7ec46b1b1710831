/*
 * Wraps one AdCardGroup as a type 3005 message that holds its native ad and a label. Every
 * BigAdMessage2 counts as the same message, so a list keeps one entry that absorbs the others, and
 * the add and remove hooks make that entry mirror its newest or first remaining member. bindView
 * hands the view to the native ad and release unregisters it.
 */
package com.talvelor.cover.data;

import android.view.View;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAbstractMultiMessage;
import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavernew.business.ISSNativeAd;
import com.drarivik.screensavernew.business.type.AdCardGroup;

import java.util.List;

/**
 * 大图广告消息。（锁屏广告）
 */
public final class BigAdMessage2 extends KAbstractMultiMessage {
    private View adView = null;
    private String adLabel = "";
    private ISSNativeAd nativeAd = null;

    AdCardGroup adInfo = null;

    public BigAdMessage2(AdCardGroup adInfo) {
        if (adInfo == null) {
            throw new IllegalArgumentException("KBigAdMessage arguments can't be null!!!");
        }

        List<ScreenSaverUtils> items = adInfo.getItems();

        // The loop has no break, so with several importance-1 items the label comes from the last
        // one; with none the label stays empty.
        for (ScreenSaverUtils info : items) {
            if (info.getImportance() == 1) {
                this.adLabel = info.getPkgName();
            }
        }

        setType(3005);
        this.nativeAd = adInfo.getNativeAd();
        this.adInfo = adInfo;
    }

    public void release() {
        if (nativeAd != null) {
            nativeAd.unRegisterView();
        }
    }

    public void bindView(View v, Runnable runnable) {
        if (nativeAd != null) {
            this.adView = v;
            // ad need can show Immediately
            if (adInfo.isEnabled()) {
                nativeAd.registerViewForInteraction(v, runnable);
                nativeAd.onShowed();
            }

        }
    }

    public void attachAction(MessageActionHandler action) {
        action.setCallback(this);
        setAction(action);
    }

    public String getAdLabel() {
        return adLabel;
    }

    public ISSNativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public boolean isSameMessage(IMessage msg) {
        // Any two BigAdMessage2 instances match, so CoverMessageManager merges a new ad into the
        // existing entry instead of adding a second one.
        return msg instanceof BigAdMessage2;
    }

    @Override
    protected void onMessageRemove(IMessage msg) {
        // After a removal the entry takes its fields from the first member still in its list; when
        // no members remain, nothing is copied.
        if (getCount() > 0) {
            onMessageAdd((IMessage) getList().get(0));
        }

    }

    @Override
    protected void onMessageAdd(IMessage msg) {
        copyFromMessage(msg);
        if (msg instanceof BigAdMessage2) {
            BigAdMessage2 sm = (BigAdMessage2) msg;
            adLabel = sm.adLabel;
            nativeAd = sm.nativeAd;
            adView = sm.adView;
            adInfo = sm.adInfo;
        }
    }

    @Override
    protected void onMessageChange(IMessage msg) {
        super.onMessageChange(msg);
    }

}
