/*
 * Bundles an operation code, a payload and a DbOperation for the queue. execute hands them to the
 * operation, which runs the query on the calling thread.
 */
package com.drarivik.krcmd.download.db;

import com.drarivik.krcmd.download.logic.bean.DownloadAppInfo;

public class DbRequest {
	public int opType;
	public Object data;
	public short opCode;
	public DbOperation operation;

	public DbRequest(int opType, Object data, short opCode,
			DbOperation operation) {
		this.opType = opType;
		this.data = data;
		this.opCode = opCode;
		this.operation = operation;

		// Otherwise appId stays 0, and enqueue never collapses such requests.
		if (operation instanceof DownloadingAppModel
				&& opType == DbOperationQueue.OP_WRITE
				&& data instanceof DownloadAppInfo) {
			this.appId = ((DownloadAppInfo) data).getAppId();
		}
	}

	/**
	 * 执行数据库操作
	 */
	public void execute() {
		if (operation != null) {
			operation.setRequest(opType, data, opCode);
		}
	}

	public int appId;
}
