/*
 * Filters KakaoTalk notifications, clearing title and content for those not to be shown as a
 * single message. On API 18 and above, ids 3 and 5 are cleared. Below it, an empty ticker or
 * content with two or more time stamps is cleared. On every path, content that matches a calling
 * phrase (ignoring case) is cleared as well, and the rule always ends up matched.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import android.os.Build;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class KKakaoTalkMessage extends KNotificationMessageClassBase {

	public static final String PACKAGE_NAME = "com.kakao.talk";

	/**
	 * These phrases are stored lower-cased because they are compared with the lower-cased content.
	 */
	private static final Set<String> sCallingStrLowerCaseList;
	static {
		Set<String> tempList = new HashSet<String>();
		tempList.add("calling...");
		tempList.add("呼叫中...");
		tempList.add("보이스톡 해요.");
		sCallingStrLowerCaseList = Collections.unmodifiableSet(tempList);
	}

	public KKakaoTalkMessage() {
		super(1018);
	}

	@Override
	protected final boolean isDuplicated(KAbstractNotificationMessage vNewMessage) {
		return super.isDuplicated(vNewMessage, true, true, true);
	}

	@Override
	protected final void rebuild(List vList) {
		if(Build.VERSION.SDK_INT >= 18) {
			boolean isBigView = (getId() == 3 || getId() == 5);
			if(isBigView) {
				setTitle(null);
				setContent(null);
				setRuleMatched(true);
			} else {
				setRuleMatched(true);
			}
			
		} else {
			
			if(StringUtils.isEmpty(getNotificationTickerText())) {
				setTitle(null);
				setContent(null);
				setRuleMatched(true);
			} else {
	
				//find time stamps in the content
				Pattern p = Pattern.compile("([0-2])?[0-9]:[0-6][0-9]");
				int findTimesCount = 0;
				Matcher m = p.matcher(this.getContent());
	
				while(m.find()) {
					// The loop stops at the second match; a single time stamp leaves the content
					// intact.
					if(++findTimesCount >= 2) {
						setTitle(null);
						setContent(null);
						setRuleMatched(true);
						break;
					}
				}

				setRuleMatched(true);
			}
		}
		
		if(sCallingStrLowerCaseList.contains(getContent().toLowerCase())) {
			setTitle(null);
			setContent(null);
			setRuleMatched(true);
		}
	}
}
