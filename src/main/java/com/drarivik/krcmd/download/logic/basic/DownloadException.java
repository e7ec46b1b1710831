/*
 * Checked exception that carries a failure category in code and, for HTTP failures, the response
 * status in resCode; DownloadWorker.handleError picks retry, server switch or abort from these
 * fields.
 */
package com.drarivik.krcmd.download.logic.basic;

public class DownloadException extends Exception {
	private static final long serialVersionUID = 1L;
	String message;
	public int code;
	public int resCode;

	public static final int TYPE_CONTENT_INVALID = 1;
	public static final int TYPE_HTTP_RESPONSE = 2; /* http connection error */
	public static final int TYPE_STORAGE_FULL = 3; /* sdcard is full */
	public static final int TYPE_RESUME_FAILED = 4; /* resume failed */
	public static final int TYPE_NETWORK_ERROR = 5;
	public static final int TYPE_FILE_ERROR = 6; /* file dir or open error */
	public static final int TYPE_FILE_DELETED = 7; /* file deleted */
	public static final int CODE_SERVER_BUSY = 701;

	public DownloadException(int code, int resCode, String msg) {
		super(msg);
		this.code = code;
		this.resCode = resCode;
		this.message = msg;
	}

	/**
	 * Leaves resCode at 0, so handleError's status checks only apply to the three-argument form.
	 */
	public DownloadException(int code, String msg) {
		super(msg);
		this.code = code;
		this.message = msg;
	}

	@Override
	public String toString() {
		return "DE [code=" + code + ", resCode=" + resCode + ", mMsg=" + message
				+ "]";
	}
}
