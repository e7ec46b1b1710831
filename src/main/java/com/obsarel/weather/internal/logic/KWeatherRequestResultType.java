package com.obsarel.weather.internal.logic;

/***
 * KWeatherRequestResultType
 *
 */
public class KWeatherRequestResultType {

    //请求成功
    public static final int TYPE_RESULT_SUCCESS = 1;
    //请求Http失败
    public static final int TYPE_RESULT_FAILED = 2;
    //解析Json失败
    public static final int TYPE_RESULT_PARSE_FAILED = 3;
}
