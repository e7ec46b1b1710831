package com.obsarel.weather.bussiness;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 继承该类，编写对应的adapater
 */
public interface INativeAd {

	/**
	 * 获取ad type
	 * 
	 * @return 广告类型
	 */
	public int getAdType();

	/**
	 * 获取图标的URL
	 * 
	 * @return 图标的URL
	 */
	public String getIconUrl();
	
	/**
	 * 获取大图的URL
	 * 
	 * @return 大图的URL
	 */
	public String getCoverUrl();

	/**
	 * 获取图标
	 * 
	 * @return 图标
	 */
	public Bitmap getIcon();

	/**
	 * 获取广告标题
	 * 
	 * @return 广告标题
	 */
	public String getTitle();

	/**
	 * 获取广告正文
	 * 
	 * @return 广告正文
	 */
	public String getBody();

	/**
	 * 获取行动点
	 * 
	 * @return 行动语
	 */
	public String getCallToAction();

	/**
	 * 广告是否合法
	 * 
	 * @return 广告是否合法
	 */
	public boolean isValidAd();

	/**
	 * 获取交互事件, 这个将负责点击统计、回调
	 * 
	 * @param view 在广告来显示的位置
	 * @param runnableOnClicked 点击后回调
	 */
	public void registerViewForInteraction(final View view, final Runnable runnableOnClicked);
	
	/**
	 * 卸载view
	 */
	public void unRegisterView();

	/**
	 * 页面将要显示
	 * 
	 * @param iMaxDisplayNum 最多显示次数
	 */
	public void onPreShow(final int iMaxDisplayNum);

	/**
	 * 广告展示，展示次数+1
	 */
	public void onShowed(final int iMaxDisplayNum);

	/**
	 * 获取展示次数
	 * 
	 * @return 展示次数
	 */
	public int getDisplayCount();

	/**
	 * 是否已点击
	 * 
	 * @return 是否已点击
	 */
	public boolean isClicked();

}
