package com.obsarel.weather.internal.datafetcher;

/**
 * 天气数据适配器接口 Adapter模式中的Adapter
 */
public interface IWeatherDataAdapter {
	
	/***
	 * 获取城市名称
	 * 
	 * @param modelId
	 * @return
	 */
	public String getCityName(int modelId);
	
	/***
	 * 获取城市code
	 * 
	 * @param modelId
	 * @return
	 */
	public String getCityCode(int modelId);

	/***
	 * 获取带有城市的原始json
	 * 
	 * @param modelId
	 * @return
	 */
	public String getWeatherJson(int modelId);

}
