/*
 * Abstracts package queries: listing installed package info and checking whether a given package
 * is present.
 */
package com.drarivik.screensavernew.depend;

import android.content.Context;

import java.util.List;

public interface IPackageManager {
	List getInstalledPkgInfoList();
	boolean isHasPackage(Context context, String pkg);
}
