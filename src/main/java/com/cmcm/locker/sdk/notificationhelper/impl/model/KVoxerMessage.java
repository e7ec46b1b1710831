/*
 * When the title is the app name in any case and the content reads "name: text", the title becomes
 * the name and the content the text. Every other input is left untouched, and no rule flag is set
 * on any path.
 */
package com.cmcm.locker.sdk.notificationhelper.impl.model;

import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;

import java.util.List;

public final class KVoxerMessage extends KNotificationMessageClassBase {

	public static final String PACKAGE_NAME = "com.rebelvox.voxer";

	public KVoxerMessage() {
		super(1027);

	}
	@Override
	protected final void rebuild(List messages) {

		if(getTitle() ==null || !getTitle().toLowerCase().equals("voxer"))
		{
			return;
		}
		String detailMsg = getContent();
		// Content of two characters or fewer cannot hold both a name and the separator.
		if( StringUtils.isBlank(detailMsg) || detailMsg.length() <= 2 )
		{
			return;
		}
		

		// For "Ann: hi", index 3 gives name "Ann" and content "hi"; a separator at position 0
		// leaves no name.
		int index = detailMsg.indexOf( ": ");
		if( index == -1 || index == 0 )
		{
			return;
		}
		
		String name = detailMsg.substring( 0, index );
		String content = detailMsg.substring( index+2 );
		
		if( StringUtils.isBlank( name ) )
		{
			return;
		}
		
		setTitle( name );
		setContent( content );
	}

}
