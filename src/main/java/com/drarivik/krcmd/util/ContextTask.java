/*
 * Base for tasks that test a condition through checkCondition. Each task's context is copied from
 * DeviceStatus.getContext at construction, so DeviceStatus.initContext must run first or context
 * stays null.
 */
package com.drarivik.krcmd.util;

import android.content.Context;

import com.drarivik.krcmd.statistics.DeviceStatus;

public abstract class ContextTask {

	/**
	 * Public, static and unsynchronized; nothing in this class changes it.
	 */
	public static int counter = 0;

	protected Context context = null;
	
	protected final static int TYPE_DEFAULT = 1;
	

	public abstract boolean checkCondition();

	public ContextTask(){
		this.context = DeviceStatus.getContext();
	}
	
}
