/*
 * Invoked by AlteRelServiceConnection after activation, with the activator's version and once
 * flags.
 */
package com.drarivik.krcmd.util;

public interface ActivationCallback {
	public abstract void onActivated(boolean isOldVersion, boolean activateOnce);
}
