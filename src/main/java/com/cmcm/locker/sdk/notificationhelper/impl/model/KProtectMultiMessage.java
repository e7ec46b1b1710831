/*
 * Groups several messages into one summary titled with the app label of the first message's
 * package. The change hook copies type, package, unlock need and action from the latest message,
 * then runs the add hook, which copies its time, drops its bitmap and recomputes the summary text.
 * Grouping accepts any message while the group is empty; after that it takes only the same type,
 * and for type 0 also the same package. Expansion is not supported.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.cmcm.locker.sdk.notificationhelper.impl.util.Commons;
import com.cmcm.locker.sdk.notificationhelper.impl.util.PackageUtil;
import com.drarivik.notificationlib.R;

public final class KProtectMultiMessage extends KAbstractMultiMessage {

    public KProtectMultiMessage(IMessage message) {
        Log.d("KProtectMultiMessage", "KProtectMultiMessage");
        changeMessage(message);
        message.getType();
        final String packageName = message.getPackageName();
        // The title comes only from the first message, because none of the hooks update it.
        final String appLabel = PackageUtil.getAppLabel(packageName);
        setTitle(appLabel);
    }

    @Override
    protected void onMessageRemove(IMessage message) {
        Log.d("KProtectMultiMessage", "onMessageRemove");
        updateMessageContent();
    }

    @Override
    protected void onMessageChange(IMessage message) {
        Log.d("KProtectMultiMessage", "onMessageChange");
        setType(message.getType());
        setPackageName(message.getPackageName());
        setNeedUnlock(message.needUnlock());
        setAction(message.getAction());
        // A change reuses the add handling, so the time and content refresh the same way.
        onMessageAdd(message);
    }

    @Override
    protected void onMessageAdd(IMessage message) {
        Log.d("KProtectMultiMessage", "onMessageAdd");
        setTime(message.getTime());
        // The child's icon is cleared on messages that are KAbstractMessage instances.
        if (message instanceof KAbstractMessage) {
            ((KAbstractMessage) message).setBitmap(null);
        }
        updateMessageContent();
    }

    @Override
    public final boolean isSupportExpand() {
        return false;
    }

    @Override
    public final boolean isSameMessage(IMessage message) {
        // E.g. a type-1002 summary accepts a type-1002 message from any package, while a type-0
        // summary also needs the same package; null is never accepted.
        return message != null && (getCount() == 0 || getType() == message.getType() &&
                (getType() != 0 || TextUtils.equals(getPackageName(), message.getPackageName())));
    }

    @Override
    public final IMessageAction getAction() {
        return super.getAction();
    }

    private void updateMessageContent() {
        Log.d("KProtectMultiMessage", "update message content ");
        Context context = Commons.getBaseContext();
        // Types 1001 to 1004 get a string formatted with the current child count; every other type
        // gets a fixed string.
        switch (getType()) {
            case 1001:
            case 1002:
            case 1003:
            case 1004:
                setContent(context.getString(R.string.x_received_notice, getCount()));
                break;
            default:
                setContent(context.getString(R.string.received_new_notice_ex));
                break;
        }
    }
}
