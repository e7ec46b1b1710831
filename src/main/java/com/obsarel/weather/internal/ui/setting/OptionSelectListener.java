/*
 * Callback that receives the tag value of the option a user taps.
 */
package com.obsarel.weather.internal.ui.setting;

public interface OptionSelectListener {
	/**
	 * 天气app的系统设置界面里的选择框监听.
	 *
	 */
    public void onSelected(int value);
}
