/*
 * Lazily created singleton that wraps the IConfigManager taken from NotificationDataManager and
 * exposes one flag saying whether the notification guide is shown for the first time. Reads pass
 * true as the default and also return true when no config manager is available; in that case
 * writes are dropped.
 */
package com.drarivik.notificationlib.notificationhelper.depend;

public class NotificationConfigManger {
	public final static String NOTIFY_LIB_FIRST_SHOW_NOTIFICATION_GUIDE_MASK = "notify_lib_first_show_notification_guide_mask";
	private static NotificationConfigManger instance;
	private IConfigManager mConfigManager;
	
	private NotificationConfigManger() {
		if (mConfigManager == null) {
			// The manager is fetched only once, here, so the singleton keeps whatever
			// NotificationDataManager returned at its first use.
			mConfigManager = NotificationDataManager.getInstance().getConfigManager();
		}
	}
	
	public static NotificationConfigManger getInstance() {
		if (instance == null) {
			instance = new NotificationConfigManger();
		}
		return instance;
	}
	
	public boolean getFirstShowNoticationGuideMask() {
		if (mConfigManager != null) {
			return mConfigManager.getBooleanValue(NOTIFY_LIB_FIRST_SHOW_NOTIFICATION_GUIDE_MASK,
					true);
		}
		return true;
	}
	
	
	public void setFirstShowNoticationGuideMask(boolean isFirst) {
		if (mConfigManager != null) {
			mConfigManager.setBooleanValue(NOTIFY_LIB_FIRST_SHOW_NOTIFICATION_GUIDE_MASK, isFirst);
		}
	}
}
