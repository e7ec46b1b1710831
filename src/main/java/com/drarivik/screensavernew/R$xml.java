package com.drarivik.screensavernew;

/**
 * The XML resource ID for serviceconfig, read through Resources.getXml or referenced from the
 * manifest.
 */
public final class R$xml
{
	public static final int serviceconfig = 2131099648;
}
