/*
 * Message of type 3009 that carries an ImageBinder for an ad image. It matches other messages by
 * id alone, and its add and remove hooks are empty, so merging a message into it changes none of
 * its fields.
 */
package com.talvelor.cover.data;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KAbstractMultiMessage;

public final class AdViewMessage extends KAbstractMultiMessage {
    private ImageBinder adBinder;
    public AdViewMessage(int placeId, String pkg, String title,
            ImageBinder adBinder, IMessageAction action) {
        setType(3009);
        this.adBinder = adBinder;
        setAction(action);
        // The place id doubles as the message id, which is what CoverMessageManager's
        // hasFirstNativeAd and hasSecondNativeAd test for 1 and 2.
        setId(placeId);
        setTitle(pkg);
        setContent(title);
        setTime(System.currentTimeMillis());
    }
    public ImageBinder getAdBinder(){
        return adBinder;
    }
    @Override
    public boolean isSameMessage(IMessage msg) {
        return this.getId() == msg.getId();
    }

    @Override
    protected void onMessageRemove(IMessage msg) {

    }

    @Override
    protected void onMessageAdd(IMessage msg) {

    }
}
