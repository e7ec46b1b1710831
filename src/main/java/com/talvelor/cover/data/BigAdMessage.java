/*
 * Cover message for a large native ad: the constructor reads title and description from the
 * group's items by importance and keeps the group and its native ad. All messages of this class
 * merge into one, copying over the added message's data; bindView registers the ad on a view and
 * reports a show, and release unregisters it and clears the image.
 */
package com.talvelor.cover.data;

import android.view.View;
import android.widget.ImageView;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAbstractMultiMessage;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavernew.business.ISSNativeAd;
import com.drarivik.screensavernew.business.type.AdCardGroup;

import java.util.List;

public final class BigAdMessage extends KAbstractMultiMessage {
    AdCardGroup adInfo = null;
    private View adView;
    private ISSNativeAd nativeAd;
    private String title = "";
    private String description = "";

    public BigAdMessage(AdCardGroup infoGroup) {
        nativeAd = null;
        if (infoGroup == null) {
            // Null groups are rejected up front; items are cast to the utils type during
            // iteration, so any other element type throws ClassCastException.
            throw new IllegalArgumentException("KBigAdMessage arguments can't be null!!!");
        }
        // Importance 2 supplies the description and 1 the title, both from getPkgName; with
        // several matches the last one wins, and with none the empty defaults stay.
        for (ScreenSaverUtils info : (List<ScreenSaverUtils>) infoGroup.getItems()){
            if (info.getImportance() == 2) {
                description = info.getPkgName();
            }else if (info.getImportance() == 1){
                title = info.getPkgName();
            }
        }

        setType(3006);
        setTime(System.currentTimeMillis());
        nativeAd = infoGroup.getNativeAd();
        adInfo = infoGroup;
    }

    @Override
    protected final void onMessageRemove(IMessage message) {
        // After a removal, the first remaining message's data is copied again so this message
        // shows a surviving ad; with none left it keeps its old data.
        if (getCount() > 0) {
            onMessageAdd((IMessage) getList().get(0));
        }
    }

    @Override
    protected final void onMessageAdd(IMessage message) {
        // The cast relies on only BigAdMessage instances being merged, matching isSameMessage,
        // which accepts only this class.
        copyFromMessage(message);
        BigAdMessage adMessage = (BigAdMessage) message;
        description = adMessage.description;
        title = adMessage.title;
        nativeAd = adMessage.nativeAd;
        adInfo = adMessage.adInfo;
    }

    @Override
    public final boolean isSameMessage(IMessage message) {
        return message instanceof BigAdMessage;
    }

    public final void release() {
        // Runs only when an ad is present; the image is cleared to drop the bitmap reference.
        if (nativeAd != null) {
            nativeAd.unRegisterView();
            if (adView != null) {
                ImageView imageView = (ImageView) adView.findViewById(R.id.big_ad_image);
                if (imageView != null) {
                    imageView.setImageBitmap(null);
                }
            }
        }
    }

    public final void bindView(View root, Runnable tracker) {
        // Without a native ad nothing is bound and adView is left as it was, so release later will
        // not touch this view.
        if (nativeAd == null) return;
        adView = root;
        // A disabled group keeps the view reference but skips registration and the show callback.
        if (adInfo.isEnabled()) {
            nativeAd.registerViewForInteraction(root, tracker);
            nativeAd.onShowed();
        }
    }

    /**
     * Links the action back to this message before installing it, so the action knows which
     * message it acts on.
     */
    public final void attachClickHandler(AdMessageAction messageAction) {
        messageAction.setMessage(this);
        setAction(messageAction);
    }

    public final String getTitle2() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final ISSNativeAd getNativeAd() {
        return nativeAd;
    }
}
