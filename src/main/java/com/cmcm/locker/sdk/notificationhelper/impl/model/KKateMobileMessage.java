/*
 * Clears the title and content of Kate Mobile notifications whose id is neither 0 nor 2, or whose
 * title is "kate mobile" in any case. A null title leaves the message unchanged.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import java.util.List;

public final class KKateMobileMessage extends KNotificationMessageClassBase
{

	public static final String PACKAGE_NAME = "com.perm.kate_new_2";

	public KKateMobileMessage()
	{
		super(1015);
	}

	@Override
	protected final void rebuild(List vList)
	{
		if(getId() != 0 && getId() != 2) {
			setTitle(null);
			setContent(null);
			setRuleMatched(true);
			return;
		}
		
		if(getTitle() == null)
			return;
		
		if(getTitle().toLowerCase().equals("kate mobile")) {
			setTitle(null);
			setContent(null);
			setRuleMatched(true);
		}
	}
}
