/*
 * Parses InstaMessage notifications whose title is "instamessage" in any case and whose content
 * starts with "@". After the "@", the text is split at a "[" bracket, at ": ", or at the first
 * space, depending on which markers are present. Any other title clears both fields, and content
 * without the "@" prefix marks an app notification.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KInstaMessageMessage extends KNotificationMessageHavingAppNotificationsClassBase {

	public static final String PACKAGE_NAME = "com.futurebits.instamessage.free";

	public KInstaMessageMessage() {
		super(1042);
	}

	@Override
	protected final void rebuild(List vList) {
		if (!getTitle().toLowerCase().equals("instamessage")) {
			this.setTitle(null);
			this.setContent(null);
			this.setRuleMatched(true);
			return;
		}
		final String msg = this.getContent();
		if (msg.length() > 1 && msg.startsWith("@")) {
			final String realMsg = msg.substring(1);
			final int indexLeftBracket = realMsg.indexOf("[");
			final int indexRightBracket = realMsg.indexOf("]");
			final boolean grp2 = indexLeftBracket != -1 && indexRightBracket > indexLeftBracket;
			final int indexColon = realMsg.indexOf(": ");
			final boolean grp1 = indexColon != -1;
			int ruleIdx = 0;
			if (grp2) {
				if (grp1) {
					// Rule 1 splits before the bracket, rule 2 at ": ", rule 3 at a space. When
					// both a bracket and a colon exist, the earlier one wins: "Ann: hi [x]" has
					// the colon at 3 and the bracket at 8, so rule 2 applies.
					ruleIdx = indexColon < indexLeftBracket ? 2 : 1;
				} else {
					ruleIdx = 1;
				}
			} else {
				if (grp1) {
					ruleIdx = 2;
				} else {
					ruleIdx = 3;
				}
			}
			int index = 0;
			switch (ruleIdx) {
			case 1:
				if (indexLeftBracket == 0) {
					this.setContent(null);
					this.setRuleMatched(false);
					return;
				}
				index = indexLeftBracket;
				setTitle(realMsg.substring(0, index));
				// The content keeps the bracket: "Ann[grp] hi" gives title "Ann" and content
				// "[grp] hi".
				setContent(realMsg.substring(index));
				setRuleMatched(true);
				break;
			case 2:
				if (indexColon == 0) {
					this.setContent(null);
					this.setRuleMatched(false);
					return;
				}
				index = indexColon;
				setTitle(realMsg.substring(0, index));
				setContent(realMsg.substring(index + 2));
				setRuleMatched(true);
				break;
			case 3:
				// Rule 3 splits "Ann hi" into "Ann" and "hi"; text with no space clears both
				// fields and leaves the rule unmatched.
				if ((index = realMsg.indexOf(" ")) != -1) {
					if (index == 0) {
						this.setContent(null);
						this.setRuleMatched(false);
						return;
					}
					setTitle(realMsg.substring(0, index));
					setContent(realMsg.substring(index + 1));
					setRuleMatched(true);
				} else {
					this.setTitle(null);
					this.setContent(null);
					this.setRuleMatched(false);
				}
				break;
			}
		} else {
			this.setIsAppNotificationMessage();
			this.setRuleMatched(true);
		}
	}

}
