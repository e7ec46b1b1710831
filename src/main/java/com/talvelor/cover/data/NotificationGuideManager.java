/*
 * Posts guide cards to the cover as locker guide messages and removes them on dismissal. The
 * current guide view and message sit in static fields, so posting a new guide replaces the
 * previous reference. onDismiss sends a change for the current message and then clears it.
 */
package com.talvelor.cover.data;

import android.content.Context;
import android.view.View;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;

public class NotificationGuideManager implements GuideDismissListener {
    private static ViewWrapper guideView;
    private static LockerGuideMessage guideMessage;
    Context context;

    public static NotificationGuideManager getInstance() {
        return NotificationGuideHolder.instance;
    }

    public final void showPermissionGuide(Context context) {
        FirstChargeGuideView firstChargeGuideView = new FirstChargeGuideView(context);
        firstChargeGuideView.setGuideListener(this);
        // 2 becomes the guide message's id; the screen saver action turns the saver on when
        // invoked with action id 2.
        addGuideMessage(context, 2, firstChargeGuideView.getGuideView(),
                new ScreenSaverEnableAction(this));
    }

    public final void showAdGuide(Context context) {
        // A null context returns before any card is built, whereas showPermissionGuide builds its
        // guide view before addGuideMessage checks the context.
        if (context == null) return;
        this.context = context;
        AppGuideCard appGuideCard = new AppGuideCard(context);
        appGuideCard.setListener(this);
        addGuideMessage(context, 1, appGuideCard.getView(), new GuideEnableAction(this));
        CoverAdProvider.getInstance().postMessage(guideMessage);
    }

    private void addGuideMessage(Context context, int type, View view, IMessageAction action) {
        if (context == null) return;
        this.context = context;
        guideView = new ViewWrapper(view);
        guideMessage = new LockerGuideMessage(type, guideView, action);
        CoverAdProvider.getInstance().postMessage(guideMessage);
    }

    @Override
    public final void onDismiss() {
        if (guideMessage != null) {
            // The field is cleared afterwards even when already null, so a second dismissal does
            // nothing.
            CoverMessageManager.getInstance().onChange(-1, guideMessage);
        }
        guideMessage = null;
    }
}
