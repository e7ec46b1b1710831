package com.drarivik.krcmd.download.db;

/**
 * 数据模型类型
 */
public enum ModelType
{
	Model_DownloadApk, /* 下载安装包 */
	Model_AppReport /* 应用程序上报数据 */
}
