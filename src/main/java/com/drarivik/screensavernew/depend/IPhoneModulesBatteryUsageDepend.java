/*
 * Supplies device usage figures as ints: a used-memory percentage, overall battery usage and
 * per-activity battery usage values, with a refresh call; implementations are registered through
 * ScreenSaverNewDepend.
 */
package com.drarivik.screensavernew.depend;

public interface IPhoneModulesBatteryUsageDepend {
	void refresh();
	int getUsedMemoryPercentage();
	int getBatteryUsage();
	int get3DGamesModuleBatteryUsage();
	int get2DGamesModuleBatteryUsage();
	int getMoviesModuleBatteryUsage();
	int getReadingModuleBatteryUsage();
	int getMusicModuleBatteryUsage();
	int get3GCallModuleBatteryUsage();
	int get2GCallModuleBatteryUsage();
	int get3GInterneModuleBatteryUsage();
	int getWiFiModuleBatteryUsage();
	int getGPSLocationModuleBatteryUsage();
	int getTakePhotosModuleBatteryUsage();
	int getRecordVideosModuleBatteryUsage();
	int getVoiceMemosModuleBatteryUsage();
	int getOnlineVideosModuleBatteryUsage();
	int getBluetoothModuleBatteryUsage();
}
