/*
 * Sends each event to the EventCenter singleton and then to the shared layer, after addressing it
 * to one target on the screensaver channel.
 */
package com.drarivik.screensavernew.util;

import client.core.EventCenter;
import client.core.model.Event;
import client.core.model.EventTarget;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

public final class EventDispatcher {
	public static String channelName = "screensaver";

	/**
	 * 默认事件路由对象
	 */
	private static EventTarget defaultEvent = new EventTarget(channelName);

	/**
	 * 事件分发调用者
	 * 
	 * @param event
	 *            需要传递的事件对象
	 */
	public static void dispatchEvent(Event event) {
		// The target is set before either dispatch, so both receive the event already addressed.
		event.setTo(defaultEvent);
		EventCenter.getInstance().dispatch(event);
		
		// 抛到独立SHARED层
		ScreenSaverSharedDepend.getSharedInstance().fireEvent(event);
	}
}
