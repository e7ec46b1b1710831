/*
 * Turns a notification whose title carries a count in parentheses into a sender title and a "name:
 * content" body, with the source of the sender chosen by platform level. Below Jelly Bean,
 * rebuild40 reshapes the title alone. From Jelly Bean on, rebuild reads one expanded-view line,
 * expects it to end with a quoted sender, and pairs that sender with the name before " (" in the
 * current title. Malformed input clears title and content and marks the rule unmatched.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.os.Build;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

/**
 * VK 的通知, SDK 16 以下和以上的过滤方法不同
 */
public final class KVkMessage extends KNotificationMessageHavingAppNotificationsClassBase {

	public static final String PACKAGE_NAME = "com.vkontakte.android";

    public KVkMessage() {
		super(1054);
	}
	
	/**
	 * Used only below Jelly Bean: a title ending in ")" is reshaped, and any other title keeps its
	 * text and counts as matched.
	 */
	private void rebuild40(List<KAbstractNotificationMessage> messages) {

        // 标题形如 "xxx (n)" 时, 拆成 "VK (n)" 和 "xxx: 内容"
        boolean getSucceed = getTitle().endsWith(")");
        if (getSucceed) {

            String content = getContent();

            String title = getTitle();
            int index = title.indexOf(" (");
            if (index != -1 && index != 0) {
                // For title "Ann (2)" and content "hi", index is 3, so sender is " (2)", the title
                // becomes the fixed prefix plus " (2)", and the content becomes "Ann: hi".
                String sender = title.substring(index);
                String vk = "VK";
                setTitle(vk + sender);

                String detailMSg = title.substring(0, index) + ": " + content;
                setContent(detailMSg);
                setRuleMatched(true);
            } else {
                setTitle(null);
                setContent(null);
                setRuleMatched(false);
            }
        } else {
            setRuleMatched(true);
        }
    }

    @Override
    protected final void rebuild(List messages) {
        List<Object> textObjects = getNotificationBigContentViewTexts();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            rebuild40(messages);
        } else {
            // Position of the line holding the quoted sender; it is one lower on Android 5.0 or
            // higher.
            int startIndex = sIsAndroid50OrHigher ? 1 : 2;
            // With startIndex 2, a list of fewer than three lines is rejected here, before
            // get(startIndex) runs.
            if (textObjects.size() < startIndex + 1) {
                setTitle(null);//清空title
                setContent(null);//清空内容
                setRuleMatched(false);//设置为失败
                return;//不然这里会数组越界
            }
            String title = (String) textObjects.get( startIndex);
            // A blank line leaves title and content as they are and still counts as a match.
            if (StringUtils.isBlank(title)) {
                setRuleMatched(true);
            } else if (title.endsWith("\"")) {//取引号之间的内容
                // indexOf finds the first quote, and the trailing quote is already known, so the
                // sender lies between them. For the line from "Ann", index is 5, length is 10 and
                // the sender is Ann.
                int index = title.indexOf("\"");
                int length = title.length();
                // A first quote at position 0 or only at the end leaves no text before the quotes
                // or none between them.
                if (index == -1 || index == 0 || index == length - 1) {
                    setTitle(null);
                    setContent(null);
                    setRuleMatched(false);
                } else {
                    String sender = title.substring(index + 1, length - 1);
                    // A quote inside the extracted text means there were more than two quotes, so
                    // the line is rejected.
                    if (StringUtils.isBlank(sender) || sender.contains("\"")) {
                        setTitle(null);
                        setContent(null);
                        setRuleMatched(false);
                    } else {
                        String content = getContent();
                        String title1 = getTitle();
                        // The current title must still hold the " (" count marker, and the name
                        // before it becomes the prefix of the content.
                        int index1 = title1.indexOf(" (");
                        if (index1 == -1 || index1 == 0) {
                            setTitle(null);
                            setContent(null);
                            setRuleMatched(false);
                        } else {
                            setTitle(sender);

                            String detailMSg = title1.substring(0, index1) + ": " + content;
                            setContent(detailMSg);
                            setRuleMatched(true);
                        }
                    }
                }
            } else {
                setTitle(null);
                setContent(null);
                setRuleMatched(false);
            }
        }
    }

}
