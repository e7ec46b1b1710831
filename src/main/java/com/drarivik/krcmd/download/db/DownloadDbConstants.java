/*
 * Names the downloading-app table and its columns; AppColumnNames lists these columns in
 * projection order.
 */
package com.drarivik.krcmd.download.db;

public interface DownloadDbConstants {

	String TABLE_NAME = "marketdownloadingapplist";

	/**
	 * Every column constant from here down appears once in AppColumnNames.COLUMNS, and its place
	 * in that array sets its cursor position.
	 */
	String APP_ID = "appid";

	String APP_NAME = "appname";

	String TEMP_FILE_PATH = "apptempfilelocalpath";

	String DOWNLOAD_URL = "appdownloadurl";

	String PACKAGE_NAME = "apppackage_name";

	String APP_SIZE = "appsize";

	String PATCH_SIZE = "patch_size";

	/**
	 * 应用下载状态
	 */
	String APP_STATE = "appstate";

	String DOWNLOADED_SIZE = "downloadedsize";

	String PROGRESS_NUM = "progressnum";

	String LOGO_URL = "applogourl";

	/**
	 * 应用是否为更新
	 */
	String IS_UPGRADE = "appisupgrade";

	String VERSION_NAME = "appversionname";

	String VERSION_CODE = "appvercode";

	String SIGNATURE = "appsignature";

	String SIGNATURE_TYPE = "signature_type";

	String MARKET_NAME = "marketname";

	/**
	 * 下载完成时间
	 */
	String SUCCESS_TIME = "download_success_time";

	String MARKET_APP_ID = "marketapp_id";

	String HEAD_LENGTH = "head_length";

	String REPORTED_BEGIN = "reported_begin";
}
