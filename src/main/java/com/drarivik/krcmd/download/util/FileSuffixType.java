package com.drarivik.krcmd.download.util;

/**
 * Which file of a download DownloadFileUtil.getFilePath names.
 */
public class FileSuffixType {
	/** The part file, ".tem". */
	public static final int GET_TEM_SUFFIX = 0;
	/** The finished file, ".apk". */
	public static final int GET_APK_SUFFIX = 1;
	/** ".apk" once the download is done (progress 100), else ".tem". */
	public static final int GET_SUFFIX_BY_DOWNLOAD_PROGRESS = 2;
}
