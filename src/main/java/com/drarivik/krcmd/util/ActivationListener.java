/*
 * Notified by LieBaoActivator.run after its start attempt, whether or not the start succeeded.
 */
package com.drarivik.krcmd.util;

public interface ActivationListener
{
	public abstract void onLieBaoStarted();
}
