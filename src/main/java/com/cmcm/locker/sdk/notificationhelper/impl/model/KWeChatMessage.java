/*
 * Cleans the content in two steps: first it drops a leading bracketed count, then a leading copy
 * of the title followed by ": ". The title is left unchanged, and a null content is written back
 * as null.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.text.TextUtils;

import java.util.List;

public final class KWeChatMessage extends KNotificationMessageClassBase {

    public static final String PACKAGE_NAME = "com.tencent.mm";

    public KWeChatMessage() {
        super(1001);
    }

    @Override
    protected final void rebuild(List messages) {

        String detailMSg = super.getContent();
        if (detailMSg != null) {
            // The count is removed first because the title prefix only sits at the very start of
            // the text once the bracket is gone.
            detailMSg = this.filterNums(detailMSg);
            detailMSg = this.filterPrefix(detailMSg);
        }
        setContent(detailMSg);
    }

    /**
     * 尝试过滤消息数目, 如 [1条]XXXX：XXXX
     */
    private static final String REGEX_NUMS = "^\\[((\\d+([\u4e00-\u9fa5]?))|(\u066a \u062f))\\]";

    /**
     * The ^ anchor and replaceFirst remove at most one bracket, and only at the very start;
     * "[3]Ann: hi" becomes "Ann: hi".
     */
    private String filterNums(String detailMsg) {

        if (!TextUtils.isEmpty(detailMsg)) {
            detailMsg = detailMsg.replaceFirst(REGEX_NUMS, "");
        }

        return detailMsg;

    }

    private String filterPrefix(String detailMsg) {

        if (!TextUtils.isEmpty(detailMsg)) {
            // For title "Ann", "Ann: hi" becomes "hi"; content that does not start with this exact
            // prefix is returned unchanged.
            String prefix = getTitle() + ": ";
            if (detailMsg.startsWith(prefix)) {
                detailMsg = detailMsg.substring(prefix.length());
            }
        }
        return detailMsg;
    }
}
