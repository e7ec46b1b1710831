package com.obsarel.weather.internal.datafetcher;

/**
 * 外部可以通过实现此接口，提供外部定位数据
 *
 */
public interface ICityFetcher {
	
	/**
	 * 获取城市名(U.S. States)
	 * @return
	 */
	public String getCityName();
	
	/**
	 * 获取城市code
	 * @return
	 */
	public String getCityCode();
	
	/**
	 * 请求城市名,发起一次获取城市名的过程
	 *
	 */
	public boolean requestCityName(boolean isForceUpdate);

}
