package com.drarivik.krcmd.download.db;

/**
 * 输入源类型
 */
public enum InputSource
{
	Input_Unknown, /* 未知类型 */
	Input_From_Resource, /*资源文件*/
	Input_From_File, /*本地文件*/
	Input_From_Database, /*数据库*/
}
