/*
 * Rewrites Mail.Ru notifications so the title becomes "Mail.Ru" and the content describes the
 * mail. Fewer than three small-view texts clears both fields and leaves the rule unmatched.
 * Otherwise, the content is either the original title joined with a subject text, or the big-view
 * text at the small view's size. If that big-view entry does not exist, both fields are cleared.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

public final class KMailRuMessage extends KNotificationMessageIgnoringAndroid40ClassBase {

	public static final String PACKAGE_NAME = "ru.mail.mailapp";

	private static final String TITLE = "Mail.Ru";

	public KMailRuMessage() {
		super(2003);
	}

	@Override
	protected final void rebuildAbove41(List vList) {
		final List<CharSequence> viewTextSmallView = this.getNotificationContentViewTexts();
		final List<CharSequence> viewTextBigView = this.getNotificationBigContentViewTexts();
		String content, subjectTitle, title;
		if (sIsAndroid50OrHigher) {
			if (viewTextSmallView.size() < 3) {
				setTitle(null);
				setContent(null);
				setRuleMatched(false);
				return;
			}
			//there is subject title
			if(!StringUtils.isBlank(content = (String)viewTextSmallView.get(2)) || viewTextBigView.size() - viewTextSmallView.size() == 1) {
				subjectTitle = (String)viewTextSmallView.get(2);
				title = this.getTitle();
				setTitle(TITLE);
				setContent(title+ " " +subjectTitle);
				return;
			}
			if (viewTextBigView.size() <= viewTextSmallView.size()) {
				setTitle(null);
				setContent(null);
				setRuleMatched(false);
				return;
			}
			setTitle(TITLE);
			setContent((String) viewTextBigView.get(viewTextSmallView.size()));
			return;
		} else {
			if (viewTextSmallView.size() < 3) {
				setTitle(null);
				setContent(null);
				setRuleMatched(false);
				return;
			}
			content = (String) viewTextSmallView.get(1);
			title = this.getTitle();
			// Below Android 5, an "@" in the second small-view text selects the last small-view
			// text as the subject.
			if (content.contains("@")) {
				subjectTitle = (String) viewTextSmallView.get(viewTextSmallView.size() - 1);
				setTitle(TITLE);
				setContent(title + " " + subjectTitle);
				return;
			} else {
				if (viewTextBigView.size() <= viewTextSmallView.size()) {
					setTitle(null);
					setContent(null);
					setRuleMatched(false);
					return;
				}
				setTitle(TITLE);
				setContent((String) viewTextBigView.get(viewTextSmallView.size()));
				return;
			}
		}
	}
}
