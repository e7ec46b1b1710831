/*
 * Parses LG SMS notifications into a contact title and a message. On Android 5 and above, the
 * ticker is split at " : ". On older versions, the small and big content-view text lists are
 * compared to handle a single conversation or several senders. After a match, a leading "+" number
 * part is stripped from the title, and a contact photo is looked up by the original title, then by
 * the stripped one.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.graphics.Bitmap;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

public final class KLgeSmsMessage extends KNotificationMessageIgnoringAndroid40ClassBase {

	public static final String BRAND_NAME = "lge";

	public KLgeSmsMessage() {
		super(2);
	}

	/**
	 * Drops everything up to and including the first space from a title that starts with "+". For
	 * example, "+1 555 0100" becomes "555 0100". A title with no space, or with only a trailing
	 * space, is returned unchanged.
	 */
	private String filterContact(final String contact) {
		String b = contact;
		if (b != null && b.startsWith("+")) {
			final int index = b.indexOf(" ");
			if (index != -1 && index != b.length() - 1) {
				b = b.substring(index + 1);
			}
		}
		return b;
	}

	@Override
	protected final boolean isDuplicated(KAbstractNotificationMessage vNewMessage) {
		return super.isDuplicated(vNewMessage, sIsAndroid50OrHigher, false, false);
	}

	@Override
	protected final void rebuild5x(List vList) {
		final String noti = this.getNotificationTickerText();
		if (StringUtils.isEmpty(noti)) {
			setTitle(null);
			setContent(null);
			setRuleMatched(true);
			return;
		}
		// For example, "Ann : hi" gives title "Ann" and content "hi"; a missing or leading
		// separator leaves the rule unmatched.
		int index = noti.indexOf(" : ");
		boolean isRuleMatched = true;
		if (index == -1 || index == 0) {
			isRuleMatched = false;
		} else {
			this.setTitle(noti.substring(0, index));
			this.setContent(noti.substring(" : ".length() + index));
		}
		this.setRuleMatched(isRuleMatched);
		if (isRuleMatched) {
			final String oldTitle = this.getTitle();
			final String title = this.filterContact(oldTitle);
			this.setTitle(title);
			// The unfiltered title is searched first. The identity check works because
			// filterContact returns the same instance when it changes nothing.
			final Bitmap bmpPhoto = KSamsungSmsMessage.getContactPhoto(oldTitle);
			if (bmpPhoto != null) {
				this.setBitmap(bmpPhoto);
			} else if (oldTitle != title) {
				final Bitmap bmpPhoto2 = KSamsungSmsMessage.getContactPhoto(title);
				if (bmpPhoto2 != null) {
					this.setBitmap(bmpPhoto2);
				}
			}
		}
	}

	@Override
	protected final void rebuildAbove41(List vList) {
		boolean isRuleMatched = false;
		final List<CharSequence> sizeBigView = this.getNotificationContentViewTexts();
		final List<CharSequence> bigView = this.getNotificationBigContentViewTexts();
		// A big view shorter than the small one, or fewer than two small-view texts, means no
		// match.
		if (bigView.size() < sizeBigView.size() || sizeBigView.size() < 2) {
			isRuleMatched = false;
		} else {
			if (sizeBigView.size() == bigView.size()) {
				// A triple space in the title selects the case where the message is taken from the
				// last line of the last big-view text. This needs more than two lines; the title
				// is cut at the triple space.
				if (getTitle().indexOf("   ") != -1) {
					final char SIGN = '\n';
					final String realContent = (String) bigView.get(bigView.size()-1);
					final String[] arrayConent = realContent.trim().split(SIGN + "");
					final int len = arrayConent.length;
					if (len > 2) {
						final String title = getTitle();
						final String content = arrayConent[len-1].trim();
						setTitle(title.substring(0, title.indexOf("   ")));
						setContent(content);
						isRuleMatched = true;
					} else {
						isRuleMatched = false;
					}
				} else {
					isRuleMatched = true;
				}
			} else {
				final String bigViewContent = this.getContent();
				// With several senders, the content is read as comma-separated names.
				final String[] contactArray = bigViewContent.split(", ");
				if (contactArray.length >= 2) {
					final String bigContentText = (String) bigView.get(1);
					// The loop does not break, so the last name that prefixes the second big-view
					// text wins. For example, names "Ann, Bob" with text "Bob hi" give title "Bob"
					// and content "hi".
					for (final String contact : contactArray) {
						if (bigContentText.startsWith(contact)) {
							setTitle(contact);
							setContent(bigContentText.substring(contact.length()).trim());
							isRuleMatched = true;
						}
					}
				} else {
					isRuleMatched = false;
				}

			}
		}
		this.setRuleMatched(isRuleMatched);
		if (isRuleMatched) {
			final String oldTitle = this.getTitle();
			final String title = this.filterContact(oldTitle);
			this.setTitle(title);
			final Bitmap bmpPhoto = KSamsungSmsMessage.getContactPhoto(oldTitle);
			if (bmpPhoto != null) {
				this.setBitmap(bmpPhoto);
			} else if (oldTitle != title) {
				final Bitmap bmpPhoto2 = KSamsungSmsMessage.getContactPhoto(title);
				if (bmpPhoto2 != null) {
					this.setBitmap(bmpPhoto2);
				}
			}
		}
	}
}
