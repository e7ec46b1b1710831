/*
 * Extracts the sender and text from Kik notifications. On Android 5 and above, rebuild5x clears
 * id-0 notifications and rejects any notification that has big-view texts. On older versions, the
 * third big-view text is split at a double space into title and text.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KKikMessage extends KNotificationMessageIgnoringAndroid40ClassBase {

	public static final String PACKAGE_NAME = "kik.android";

	public KKikMessage() {
		super(1016);
	}

	@Override
	protected final boolean isDuplicated(KAbstractNotificationMessage vNewMessage) {
		return super.isDuplicated(vNewMessage, sIsAndroid50OrHigher, true, true);
	}

	@Override
	protected void rebuild5x(List vList) {
		final List<CharSequence> bigViewList = getNotificationBigContentViewTexts();
		if (this.getId() == 0) {
			setTitle(null);
			setContent(null);
			setRuleMatched(true);
		} else if (bigViewList.size() == 0) {
			setRuleMatched(true);
		} else {
			setTitle(null);
			setContent(null);
			setRuleMatched(false);
		}
	}

	@Override
	protected final void rebuildAbove41(List vList) {
		final List<CharSequence> bigViewList = this.getNotificationBigContentViewTexts();
		if (bigViewList.size() == 0) {
			setRuleMatched(true);
		} else if (bigViewList.size() < 3) {
			setContent(null);
			setTitle(null);
			setRuleMatched(false);
		} else {
			// For example, "Ann  hello" gives title "Ann" and content "hello". Fewer than three
			// texts, no double space, or an empty trimmed title clears both fields.
			final String content = (String) bigViewList.get(2);
			int position = content.indexOf("  ");
			if (position == -1) {
				setContent(null);
				setTitle(null);
				setRuleMatched(false);
			} else {
				String title = content.substring(0, position).trim();
				final String text = content.substring(position + "  ".length()).trim();
				if (title.length() == 0) {
					this.setContent(null);
					this.setTitle(null);
					this.setRuleMatched(false);
				} else {
					if (title.endsWith("...")) {
						// The current content is read as comma-separated names. A title
						// "Jonath..." with content "Ann, Jonathan" becomes "Jonathan"; with no
						// matching prefix, the truncated title stays.
						final String[] sizeTitle = this.getContent().split(", ");
						if (sizeTitle.length > 0) {
							// a truncated title is replaced by the first full name it prefixes
							final String prefix = title.substring(0, title.length() - 3);
							for (final String tmp : sizeTitle) {
								if (tmp.startsWith(prefix)) {
									title = tmp;
									break;
								}
							}
						}
					}
					setTitle(title);
					setContent(text);
					setRuleMatched(true);
				}
			}
		}
	}

}
