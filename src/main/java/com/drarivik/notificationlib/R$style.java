package com.drarivik.notificationlib;

/**
 * Style resource id; the value must match the resource table.
 */
public final class R$style {
	public static final int notify_mask_guide = 2131362144;
}
