package com.drarivik.notificationlib;

/**
 * Layout resource ids; values must match the app's resource table.
 */
public final class R$layout {
	public static final int notification_enable_guide = 2130968668;
	public static final int social_mask_guide_activity = 2130968683;
}
