/*
 * Turns package-added and package-removed broadcasts into calls on its PackageEventListener,
 * passing the bare package name taken from the intent's package: URI. The listener is fixed at
 * construction, and register must be called before any event arrives.
 */
package com.drarivik.screensavershared.mutual;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

/**
 * 监听应用的安装与卸载. An update (a remove and an add with EXTRA_REPLACING) is neither.
 */
final class PackageReceiver extends BroadcastReceiver
{
    private PackageEventListener listener;

    PackageReceiver(PackageEventListener listener)
    {
        this.listener = listener;
    }

    final void register(Context context)
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI; a filter without this scheme would match
        // none of them.
        filter.addDataScheme("package");
        context.registerReceiver(this, filter);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        Uri data = intent.getData();
        if (data == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
        {
            return;
        }
        // For a URI such as package:com.example.app the scheme-specific part is com.example.app.
        String packageName = data.getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()))
        {
            listener.onPackageAdded(packageName);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()))
        {
            listener.onPackageRemoved(packageName);
        }
    }
}
