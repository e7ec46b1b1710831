/*
 * Reports no installed packages: getInstalledPkgInfoList returns a new empty list on each call,
 * and isHasPackage returns false for any context and package name.
 */
package com.alterel.screensaversdk.screensaver.impl;

import android.content.Context;

import com.drarivik.screensavernew.depend.IPackageManager;

import java.util.ArrayList;
import java.util.List;

public class PackageManagerStub implements IPackageManager {
	@Override
	public List getInstalledPkgInfoList() {
		return new ArrayList();
	}

	@Override
	public boolean isHasPackage(Context context, String packageName) {
		return false;
	}
}
