/*
 * Turns a BeeTalk notification into a matched message titled with the app's label, with the ticker
 * text as content.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.PackageUtil;
import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

public final class KBeetalkMessage extends KNotificationMessageClassBase {

	public static final String PACKAGE_NAME = "com.beetalk";
	
	public KBeetalkMessage() {
		super(1052);
	}

	
	@Override
	protected final void rebuild(List extraMessages) {
		// A blank ticker leaves nothing to show, so the message is cleared and marked unmatched.
		if(StringUtils.isBlank(getNotificationTickerText())) {
			setTitle(null);
			setContent(null);
			setRuleMatched(false);
			return ;
		}
			
		String appName = null;
		try {
			appName = PackageUtil.getAppLabel(PACKAGE_NAME);
		} catch (RuntimeException e) {
			e.printStackTrace();
			setTitle(null);
			setContent(null);
			setRuleMatched(false);
			return ;
		}
		// A null label leaves title, content and match state as they were.
		if (appName != null) {
			setTitle(appName);
			setContent(getNotificationTickerText());
			setRuleMatched(true);
		}
	}
}
