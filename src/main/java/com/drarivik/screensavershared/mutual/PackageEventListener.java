/*
 * Receives the package name of each app that is installed or removed, as PackageReceiver reports
 * it.
 */
package com.drarivik.screensavershared.mutual;

/** 应用安装与卸载的监听器 */
interface PackageEventListener
{
    void onPackageAdded(String packageName);

    void onPackageRemoved(String packageName);
}
