package com.obsarel.weather.internal.datafetcher;

/**
 * 外部可以通过实现此接口，提供外部定位数据
 *
 */
public interface ILocationDataFetcher {
	
	/**
	 * 请求地址,发起一次获取地址的过程
	 *
	 */
	public void requestNewDatas();
	
	/**
	 * 获取纬度
	 * @return
	 */
	public double getLatitude();
	
	/**
	 * 获取经度
	 * @return
	 */
	public double getLongitude();

}
