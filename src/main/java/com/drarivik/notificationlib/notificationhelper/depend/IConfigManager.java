/*
 * Typed key-value settings store: each getter takes a fallback default and each setter writes a
 * value of the same type, and implementations supply the storage.
 */
package com.drarivik.notificationlib.notificationhelper.depend;

public interface IConfigManager {
	public boolean getBooleanValue(String key, boolean defValue);
	public int getIntValue(String key, int defValue);
	public long getLongValue(String key, long defValue);
	public String getStringValue(String key, String defValue);
	
	public void setBooleanValue(String key, boolean value);
	public void setIntValue(String key, int value);
	public void setLongValue(String key, long value);
	public void setStringValue(String key, String value);
}
