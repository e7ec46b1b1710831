package com.obsarel.weather.internal.datafetcher;

/**
 * Implementations decide consumption; true stops further dispatch of the key code.
 */
public interface IKeyEventListener {
	/***
	 * 返回true，则消费事件停止分发，false不处理
	 * 
	 * @param keyCode
	 * @return
	 */
	boolean onEvent(int keyCode);
}
