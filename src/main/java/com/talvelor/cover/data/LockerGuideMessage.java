/*
 * Guide message built on the ad message base with type 4000, its own title and the caller's value
 * as id; guide messages merge by that title.
 */
package com.talvelor.cover.data;

import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessageAction;
import com.talvelor.ui.cover.cards.ViewProvider;

public final class LockerGuideMessage extends AdMessage {

    public LockerGuideMessage(int type, ViewProvider provider, IMessageAction action) {
        super(provider, action);
        setType(4000);
        setTitle("com.cmcm.locker.guide");
        setId(type);
    }

    @Override
    public boolean isSameMessage(IMessage message) {
        // Overrides the parent's ad-title match, so guides merge only with other guides and not
        // with ads.
        return message != null && message.getTitle().equals("com.cmcm.locker.guide");
    }
}
