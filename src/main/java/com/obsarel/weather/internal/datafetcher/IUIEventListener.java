package com.obsarel.weather.internal.datafetcher;

/**
 * UI事件监听器接口 所有的UI事件有实现此接口的监听器处理
 *
 */
public interface IUIEventListener {
	/**
	 * 顶部设置按钮被点击
	 */
	public void onSettingButtonClicked(int id);
	
	/**
	 * 顶部设置返回按钮被点击(跳转到logo位置而非天气列表页)
	 */
	public void onSettingBackButtonClicked(int id);

	/**
	 * 顶部后退按钮被点击(从各种框内返回天气列表页)
	 */
	public void onBackButtonClicked(int id);

	/**
	 * 切换城市按钮被点击 一般都会跳转到天气界面
	 */
	public void onCityChangeButtonClicked(int id);

	/**
	 * 位置列表页下拉刷新
	 */
	public void onPullDownRefreshed(int id);

}
