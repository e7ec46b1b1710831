/*
 * Read and write contract for the user's weather settings: city name and code, automatic city
 * detection, Fahrenheit or Celsius, wind-speed unit and the alert switch.
 */
package com.obsarel.weather.setting;

public interface IWeatherSettingDataFetcher {

	public void setCity(String city);

	public String getCity();

	public void setCityAutoDetermine(boolean autoDetermine);

	public boolean getCityAutoDetermine();

    public boolean getIsFahrenheit();

    public void setIsFahrenheit(boolean isFahrenheit);

	public int getWindSpeedUnit();

	public void setWindSpeedUnit(int iWindSpeedUnit);

	public boolean getAlertEnable();

	public void setAlertEnable();

	/**
	 * 城市代码
	 * @return
	 */
	public String getCityCode();

	public void setCityCode(String code);
}
