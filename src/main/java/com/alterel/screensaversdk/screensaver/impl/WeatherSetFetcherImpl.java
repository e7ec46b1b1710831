/*
 * WeatherManager.setupFetchers registers an instance as the weather library's setting fetcher. The
 * unit and auto-detect answers are fixed, and the city values are looked up again on every call.
 */
package com.alterel.screensaversdk.screensaver.impl;

import com.alterel.screensaversdk.screensaver.WeatherSDKHelper;
import com.obsarel.weather.internal.ui.setting.KWeatherSetFetcherImpl;

/*
* 天气设置：摄氏温度、自动确定城市，城市名与城市代码取自 WeatherSDKHelper
*/
class WeatherSetFetcherImpl extends KWeatherSetFetcherImpl {

	@Override
	public boolean getIsFahrenheit() {
		return false;
	}

	@Override
	public boolean getCityAutoDetermine() {
		return true;
	}

	@Override
	public String getCityCode() {
		return WeatherSDKHelper.getInst().getCityCode();
	}

	@Override
	public String getCity() {
		return WeatherSDKHelper.getInst().getCity();
	}

}
