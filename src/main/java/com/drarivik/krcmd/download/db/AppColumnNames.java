/*
 * Fixed column order of the downloading-app table, for use as a query projection.
 */
package com.drarivik.krcmd.download.db;

public class AppColumnNames {
	
	/**
	 * Position here is the column index in a resulting cursor, as the trailing comments mark
	 * (APP_ID is 0, REPORTED_BEGIN is 20), so inserting or reordering entries shifts every later
	 * index.
	 */
	public static final String COLUMNS[] = { DownloadDbConstants.APP_ID, DownloadDbConstants.APP_NAME, // 1
			DownloadDbConstants.TEMP_FILE_PATH, DownloadDbConstants.LOGO_URL, // 3
			DownloadDbConstants.DOWNLOAD_URL, DownloadDbConstants.PACKAGE_NAME, // 5
			DownloadDbConstants.APP_SIZE, DownloadDbConstants.PATCH_SIZE,// 7
			DownloadDbConstants.APP_STATE, DownloadDbConstants.IS_UPGRADE, // 9
			DownloadDbConstants.DOWNLOADED_SIZE, DownloadDbConstants.PROGRESS_NUM,// 11
			DownloadDbConstants.VERSION_NAME,// 12
			DownloadDbConstants.VERSION_CODE,// 13
			DownloadDbConstants.SIGNATURE, // 14
			DownloadDbConstants.SIGNATURE_TYPE,// 15
			DownloadDbConstants.MARKET_NAME, // 16
			DownloadDbConstants.MARKET_APP_ID,// 17
			DownloadDbConstants.SUCCESS_TIME,// 18
			DownloadDbConstants.HEAD_LENGTH,// 19
			DownloadDbConstants.REPORTED_BEGIN,// 20
	};

}
