package com.drarivik.notificationlib;

/**
 * XML resource id; the value must match the resource table.
 */
public final class R$xml {
	public static final int serviceconfig = 2131099648;
}
