/*
 * Downloads one app package to a local file with resume, retries and server fallback. execute runs
 * a loop in which each attempt calls downloadFile under a partial wake lock. handleError turns any
 * exception into retry counters or a fatal flag. When the counters run out, switchServer may
 * rewrite the URL and start again from zero. downloadFile requests ranges, appends to any partial
 * file, sends progress to the database queue and listeners, and records result codes on the
 * engine's reporter.
 */
package com.drarivik.krcmd.download.logic.basic;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import com.drarivik.krcmd.download.application.DownloadSdk;
import com.drarivik.krcmd.download.db.DbOperationQueue;
import com.drarivik.krcmd.download.logic.bean.DownloadAppInfo;
import com.drarivik.krcmd.download.util.NetworkUtil;
import com.drarivik.krcmd.download.util.StorageUtil;
import com.drarivik.krcmd.util.LogUtil2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadWorker {

	/**
	 * Any of cancelled, paused, fatalError or a stored progress of 100 ends execute's retry loop.
	 */
	private boolean cancelled;
	private boolean paused;
	private boolean finished;
	private DownloadAppInfo info;
	private boolean notFound;
	private static final int MAX_RETRY = 3;

	/**
	 * The APK folder of a download server; the setting rcmd.server stands in for every host.
	 */
	private static String apkServer(String host) {
		// When the property is unset the given host is used as is, so the result is that host
		// followed by /apk.
		return System.getProperty("rcmd.server", host) + "/apk";
	}
	/**
	 * Counts content failures. Reaching 3, or being set to MAX_RETRY by an HTTP error, makes
	 * execute call switchServer instead of retrying. It is set to -1 whenever bytes arrive.
	 */
	private int errorCount;
	private boolean fatalError;
	final DownloadManager engine;
	/**
	 * Index of the next retry delay. -1 means the next retry skips the sleep and then counts up
	 * again from 0.
	 */
	private int retryIndex;
	private boolean useBackupUrl;

	public DownloadWorker(DownloadManager engine, DownloadAppInfo appInfo) {
		this.engine = engine;
		retryIndex = 0;
		cancelled = false;
		paused = false;
		finished = false;
		errorCount = 0;
		notFound = false;
		useBackupUrl = false;
		fatalError = false;
		info = appInfo;
	}

	private void reportProgress(int status, int process) {
		DownloadManager.sendStatusBroadcast(info.getAppId(), status,
				process);
	}

	/**
	 * Makes one attempt: prepares the target file, then requests ranges until the byte count
	 * equals the total length, a pause is seen or no connection opens. Every failure is rethrown
	 * as a DownloadException after a result code is recorded. The finally block resets the speed
	 * samples and closes the stream, connection and file.
	 */
	private void downloadFile(DownloadAppInfo appInfo) throws Exception {
		long startTime = System.currentTimeMillis();
		long progressData = 0;
		// -1 until the first response gives a length, so the outer loop condition holds on the
		// first pass.
		long fileTotalLength = -1;
		File root = null;
		FileOutputStream fos = null;
		URL url = null;
		InputStream in = null;
		HttpURLConnection conn = null;
		int progress = 0;
		int readLen = 0;
		int requestCount = 0;
		try {

			appInfo.setDownloadStatus(0);
			if (appInfo.getDownloadMode() == 1) {
				appInfo.setRequestFlow(0);
			}
			// 开始下载就更新DB信息
			DbOperationQueue.getInstance().dispatch(
					2, appInfo,
					(short) 3,
					2);
			DownloadManager.sendStatusBroadcast(appInfo.getAppId(),
					0,
					appInfo.getProgress());

			root = DownloadHelper.getDownloadFile(appInfo);
			if (root == null) {
				if (engine.reporter != null) {
					engine.reporter
							.setExtra(DownloadResultStats.RESULT_CODE_6);
				}
				throw new DownloadException(DownloadException.TYPE_FILE_ERROR,
						"download error : file dir not exist");
			}
			// 在sd卡上打开一个文件,如果文件存在，继续下载。
			boolean append = false;
			// Resumes only when the existing file is non-empty and shorter than the expected
			// length. For example, 400 bytes of a 1,000-byte file resumes at 400, while 1,000
			// bytes, or an unknown length of 0, rewrites from byte 0.
			if (root.exists()) {
				if (appInfo.reqHeadLen <= 0) {
					appInfo.reqHeadLen = appInfo.getFileSize();
				}
				long dataLen = root.length();
				if (dataLen > 0 && dataLen < appInfo.reqHeadLen) {
					appInfo.setDownloadedSize(dataLen);
					append = true;
				} else {
					appInfo.setDownloadedSize(0);
				}
			} else {
				appInfo.setDownloadedSize(0);

			}
			try {
				fos = new FileOutputStream(root, append);
			} catch (FileNotFoundException e1) {
				if (engine.reporter != null) {
					engine.reporter
							.setExtra(DownloadResultStats.RESULT_CODE_7);
				}
				throw new DownloadException(DownloadException.TYPE_FILE_ERROR,
						"download error :  apkfile open fail" + e1.toString());
			}

			// 开始下载数据
			progressData = appInfo.getDownloadedSize();
			url = new URL(appInfo.getDownloadUrl());
			// Each pass opens a new connection for the next range, so several requests may be
			// needed before progressData reaches the total.
			while (progressData != fileTotalLength) {
				if (engine.isPaused()) {
					break;
				}
				// A null connection ends the attempt without an exception; execute then sees an
				// incomplete download and retries.
				conn = HttpConnector.openConnection(url);
				if (conn == null) {
					if (in != null) {
						in.close();
						in = null;
					}
					if (engine.reporter != null) {
						engine.reporter
								.setExtra(DownloadResultStats.RESULT_CODE_4);
					}
					break;
				}
				// 设置 http connection的请求超时时间为 30s
				conn.setConnectTimeout(30 * 1000);
				conn.setReadTimeout(30 * 1000);
				int networkType = NetworkUtil.getNetworkType(DownloadSdk.appContext);
				// Network types 1 and 2 ask for at most 300 KiB or 1000 KiB per connection,
				// trimmed to the bytes still missing once the total is known; other types request
				// everything from the offset. For example, type 1 at offset 0 of a 1,000,000-byte
				// file sends bytes=0-307199.
				if (networkType == 1) {
					long end = 300 * 1024l;
					if (fileTotalLength > 0) {
						end = Math.min(end,
								fileTotalLength - (long) progressData);
					}
					conn.setRequestProperty("Range", String.format(
							"bytes=%s-%s", progressData, progressData + end - 1));
				} else if (networkType == 2) {
					long end = 1000 * 1024l;
					if (fileTotalLength > 0) {
						end = Math.min(end,
								fileTotalLength - (long) progressData);
					}
					conn.setRequestProperty("Range", String.format(
							"bytes=%s-%s", progressData, progressData + end - 1));
				} else {
					conn.setRequestProperty("Range", String.format(
							"bytes=%s-", progressData));
				}

				// Both 200 and 206 are accepted; any other status goes into resCode so that
				// handleError can judge it.
				int resCode = conn.getResponseCode();
				if (resCode != HttpURLConnection.HTTP_OK
						&& resCode != HttpURLConnection.HTTP_PARTIAL) {
					if (engine.reporter != null) {
						engine.reporter
								.setExtra(DownloadResultStats.RESULT_CODE_5);
					}
					throw new DownloadException(
							DownloadException.TYPE_HTTP_RESPONSE, resCode,
							"download error : reponseCode error!");
				}
				++requestCount;
				fileTotalLength = DownloadHelper.parseTotalLength(conn);
				// On a fresh start the reported length replaces the stored file size and becomes
				// reqHeadLen. On a resume, an unknown length falls back to reqHeadLen.
				if (progressData <= 0) {
					if (fileTotalLength <= 0) {
						fileTotalLength = appInfo.getFileSize();
					} else {
						if (fileTotalLength != appInfo.getFileSize())
							appInfo.setFileSize(fileTotalLength);
					}
					appInfo.reqHeadLen = fileTotalLength;
				} else {
					if (fileTotalLength <= 0) {
						fileTotalLength = appInfo.reqHeadLen;
					}
				}

				// No length, or a length that differs from the one recorded when the download
				// began, means the partial file cannot be continued.
				if (fileTotalLength <= 0 || fileTotalLength != appInfo.reqHeadLen) {
					// 两次文件大小不一致
					if (engine.reporter != null) {
						engine.reporter
								.setExtra(DownloadResultStats.RESULT_CODE_8);
					}
					throw new DownloadException(
							DownloadException.TYPE_RESUME_FAILED,
							"download error : cannot resume download alllength:"
									+ fileTotalLength + " info.reqHeadLen:"
									+ appInfo.reqHeadLen + " startPos:" + progressData);
				}

				in = conn.getInputStream();

				// Falls back to a 1 KiB buffer if the preferred size cannot be allocated.
				int buffLen = NetworkUtil.getBufferSize(DownloadSdk.appContext);
				byte[] buff = null;
				try {
					buff = new byte[buffLen];

				} catch (OutOfMemoryError e1) {
					buff = new byte[1024];

				}

				// Only the first chunk of each connection is checked. Its first 1024 bytes are
				// decoded, and if they begin like an HTML or XML page the download is rejected as
				// not a package.
				boolean htmlCheck = true;
				long startDownloadTime = System.currentTimeMillis();

				LogUtil2.verbose("ymymymym",
						"getcontent:"
								+ (System.currentTimeMillis() - startTime));

				try {
					// Stops when the stream ends or the engine is paused. A pause leaves
					// progressData short of the total, so the outer loop breaks at its next pause
					// check.
					while ((readLen = in.read(buff)) != -1 && !engine.isPaused()) {
						if (htmlCheck) {
							byte[] checkBuffer = new byte[1024];
							System.arraycopy(buff, 0, checkBuffer, 0,
									checkBuffer.length);
							String content = new String(checkBuffer, "UTF-8")
									.trim();
							if (content.toLowerCase().startsWith("<html>")
									|| content.toLowerCase().startsWith("<head>")
									|| content.toLowerCase().startsWith("<?xml")) {
								if (engine.reporter != null) {
									engine.reporter
											.setExtra(DownloadResultStats.RESULT_CODE_9);
								}
								throw new DownloadException(
										DownloadException.TYPE_CONTENT_INVALID,
										"download error : download content is not apk---"
												+ content.substring(0, Math.min(100, content.length())));
							}
							htmlCheck = false;
						}
						// Any received data resets both counters, so a connection that delivers
						// bytes and then fails gets a fresh retry budget.
						errorCount = -1;
						retryIndex = -1;

						// Uses the byte count after this chunk: 250,000 + 50,000 of 1,000,000
						// gives 30.0. A value above 100 means the server sent more than the
						// expected length.
						double percent = (double) (readLen + progressData) / fileTotalLength * 100.0;
						if (percent > 100) {
							if (engine.reporter != null) {
								engine.reporter
										.setExtra(DownloadResultStats.RESULT_CODE_10);
							}
							throw new DownloadException(
									DownloadException.TYPE_RESUME_FAILED,
									"download error : progress > 100   progressdata = "
											+ progressData + " readLen = " + readLen
											+ " fileTotalLength = "
											+ fileTotalLength);

						}
						progress = (int) percent;
						if (!root.exists()) {
							if (engine.reporter != null) {
								engine.reporter
										.setExtra(DownloadResultStats.RESULT_CODE_11);
							}
							throw new DownloadException(
									DownloadException.TYPE_FILE_DELETED,
									"download error : file dir deleted");
						}

						// 将读到的字节写道APK文件
						fos.write(buff, 0, readLen);
						progressData += readLen;

						appInfo.setDownloadedSize(progressData);
						appInfo.setProgress(progress);
						appInfo.setDownloadStatus(0);

						// 每 750 毫秒或下载完成时更新一次
						if (System.currentTimeMillis() - startDownloadTime > 750
								|| progress == 100) {
							// Restarts the 750 ms window. Speed and listener updates are skipped
							// once the engine is paused, but the database write still happens.
							startDownloadTime = System.currentTimeMillis();
							DbOperationQueue.getInstance()
									.dispatch(
											2,
											appInfo,
											(short) 3,
											2);
							if (!engine.isPaused()) {
								engine.computeSpeedText(appInfo.getFileSize(),
										progressData);

								if (appInfo.progressListener != null) {
									appInfo.progressListener.onProgress(appInfo.getAppId(), 0,
											progress, appInfo.getDownloadUrl());
								}
								DownloadSdk.getInstance().notifyTaskChanged(appInfo);
							}
						}
						// Waits 10 ms after every chunk, which caps how fast chunks are written.
						Thread.sleep(10);
					}
				} finally {
					engine.closeQuietly(in, conn, null);
				}
				LogUtil2.verbose(DownloadManager.TAG2, "progressdata:"
						+ progressData + " percent:" + progress);
				// 到此循环结束，流全部读完.

				if (progressData == 0 && !engine.isPaused()) {
					if (engine.reporter != null) {
						engine.reporter
								.setExtra(DownloadResultStats.RESULT_CODE_12);
					}

					throw new DownloadException(
							DownloadException.TYPE_CONTENT_INVALID,
							"download error : downlad content is null");
				}
			}

		} catch (Exception e) {
			{
				e.printStackTrace();
			}
			LogUtil2.verbose(DownloadManager.TAG2, e.toString());
			// DownloadExceptions pass through unchanged. An IOException counts as storage full
			// when DownloadHelper finds too little space for the last read length, and otherwise
			// as a network error. Any other exception is an internal error. The last two are
			// thrown as TYPE_CONTENT_INVALID, so handleError adds them to errorCount.
			if (e instanceof DownloadException) {
				throw (DownloadException) e;
			} else if (e instanceof IOException) {
				if (!DownloadHelper.hasEnoughSpace(appInfo, readLen)) {
					if (engine.reporter != null) {
						engine.reporter
								.setExtra(DownloadResultStats.RESULT_CODE_13);
					}
					throw new DownloadException(
							DownloadException.TYPE_STORAGE_FULL,
							"download error : sdcard size not enough. type="
									+ appInfo.getFileType());
				}
				// 其他的就是网络异常
				if (engine.reporter != null) {
					engine.reporter
					.setExtra(DownloadResultStats.RESULT_CODE_14);
				}
				throw new DownloadException(DownloadException.TYPE_CONTENT_INVALID,
						e.toString());
			} else {
				if (engine.reporter != null) {
					engine.reporter
					.setExtra(DownloadResultStats.RESULT_CODE_15);
				}
				throw new DownloadException(DownloadException.TYPE_CONTENT_INVALID,
						e.toString());
			}
		} finally {

			// 清除测速数据
			DownloadManager.lastSampleTimeMs = -1L;
			engine.speedText = "0K/s";
			DownloadManager.speedSamples = null;

			// 关闭资源流
			engine.closeQuietly(in, conn, fos);
		}
	}

	/**
	 * Turns an attempt's failure into loop state. Storage, network, file and deleted-file errors
	 * set fatalError. HTTP statuses from 300 to 600, CODE_SERVER_BUSY or -1 set errorCount to
	 * MAX_RETRY at once, so execute moves to switchServer; 404 also sets notFound. Content errors
	 * add one. Other throwables are ignored.
	 */
	private void handleError(Exception e) {
		if (e instanceof DownloadException) {
			DownloadException de = (DownloadException) e;
			switch (de.code) {
			case DownloadException.TYPE_STORAGE_FULL: {
				fatalError = true;
				break;
			}
			case DownloadException.TYPE_NETWORK_ERROR: {
				fatalError = true;
				break;
			}
			case DownloadException.TYPE_HTTP_RESPONSE: {
				int resCode = de.resCode;
				if ((resCode >= HttpURLConnection.HTTP_MULT_CHOICE && resCode <= 600)
						|| resCode == 701
						|| resCode == -1) {
					errorCount = MAX_RETRY;
					if (resCode == HttpURLConnection.HTTP_NOT_FOUND) {
						notFound = true;
					}
				}
				break;
			}
			case DownloadException.TYPE_CONTENT_INVALID: {
				++errorCount;
				break;
			}
			case DownloadException.TYPE_FILE_ERROR: {
				fatalError = true;
				break;
			}
			case DownloadException.TYPE_FILE_DELETED: {
				fatalError = true;
				break;
			}

			case DownloadException.TYPE_RESUME_FAILED: {
				// 断点续传失败，清空进度后从头下载
				markWaitingForNetwork();
				info.setDownloadedSize(0);
				info.setProgress(0);
				DownloadHelper.resetProgress(info);
				break;
			}
			}
		}
	}

	/**
	 * Stores the finished state and broadcasts it, then, unless paused, hands the file to
	 * engine.delegateDownload. In packageMode 4, file type 102 is handed over only if
	 * shouldSkipInstalledApp agrees, otherwise false is returned. Other types are checked the same
	 * way only when the local size exceeds the space needed for twice the patch size, and
	 * otherwise still count as success. Returns false when paused.
	 */
	private boolean completeTask(Context context, long useTime) {
		boolean success = false;
		info.setDownloadStatus(2);
		info.setDownloadSuccessTime(System.currentTimeMillis());
		DbOperationQueue.getInstance()
				.dispatch(
						2,
						info,
						(short) 3,
						2);
		if (DownloadSdk.getInstance().isForeground()) {
			reportProgress(8, 100);
		}

		if (!paused) {
			if (info.packageMode == 4) {
				if (102 == info.getFileType()) {
					if (engine.shouldSkipInstalledApp(context, info)) {
						engine.delegateDownload(info);
					} else {
						return false;
					}
				} else {
					int downloadFileLen = (int) (StorageUtil.getRequiredSpace(info
							.getPatchSize() * 2));
					if (DownloadHelper.getLocalSize(info) > downloadFileLen) {
						if (engine.shouldSkipInstalledApp(context, info)) {
							engine.delegateDownload(info);
						} else {
							return false;
						}
					}
				}
			} else {

				engine.delegateDownload(info);
			}
			if (!DownloadSdk.getInstance().isForeground() && !paused) {
				reportProgress(2, 100);
			}
			success = true;
		}
		return success;
	}

	/**
	 * Holds a partial wake lock during one attempt and releases it in finally even when
	 * downloadFile throws; without a power service the attempt runs with no lock.
	 */
	private void downloadWithWakeLock() throws Exception {
		PowerManager.WakeLock wakeLock = null;
		try {
			PowerManager pManager = (PowerManager) DownloadSdk.appContext
					.getSystemService(Context.POWER_SERVICE);
			if (pManager != null) {
				wakeLock = pManager.newWakeLock(
						PowerManager.PARTIAL_WAKE_LOCK,
						"downloadsdk wakelock");
			}
			if (wakeLock != null) {
				wakeLock.acquire();
			}
			downloadFile(info);

		} catch (Exception e) {
			throw e;
		} finally {
			if (wakeLock != null && wakeLock.isHeld()) {
				try {
					wakeLock.release();
				} catch (Exception e2) {
				}
			}
		}
	}

	// 切换下载服务器并从头下载
	private boolean switchServer() {
		// Applies only to URLs with a server count above 0 outside packageMode 4. A URL under the
		// second host is never switched and returns false, which makes execute stop. A URL under
		// the first or third host moves to the second, and any other URL moves to the first. After
		// a switch, progress and both counters restart and true keeps the retry loop running.
		if (!TextUtils.isEmpty(info.getDownloadUrl())
				&& info.getServerCount() > 0
				&& info.packageMode != 4) {
			String url = info.getDownloadUrl();

			if (url.startsWith(apkServer("http://backup-dl.example"))
					|| url.startsWith(apkServer("http://203.0.113.45"))
					|| url.startsWith(apkServer("http://mirror-dl.example"))) {
				if (url.startsWith(apkServer("http://203.0.113.45"))) {
					if (url.startsWith(apkServer("http://203.0.113.45")) && notFound) {
						useBackupUrl = false;
					}
					return false;
				}
				useBackupServer();
			} else {
				useMainServer();
			}
			markWaitingForNetwork();
			info.setDownloadedSize(0);
			info.setProgress(0);
			DownloadHelper.resetProgress(info);
			retryIndex = -1;
			errorCount = 0;
			notFound = false;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Rebuilds this app's URL under the first host's APK folder.
	 */
	private void useMainServer() {
		String filePath = engine.buildSavePath(info,
				apkServer("http://backup-dl.example"));
		info.setDownloadUrl(filePath);
	}

	/**
	 * Rebuilds this app's URL under the second host's APK folder.
	 */
	private void useBackupServer() {
		String filePath = engine.buildSavePath(info,
				apkServer("http://203.0.113.45"));
		info.setDownloadUrl(filePath);
	}

	/**
	 * Parks the task only when some progress exists and the network type is neither 3 nor 4. It
	 * sets cancelled, stores the info in appIdCache under its app id, and sets status 1, the same
	 * status execute gives a cancelled task.
	 */
	private void markWaitingForNetwork() {
		int type = NetworkUtil.getNetworkType(DownloadSdk.appContext);
		if (info.getProgress() > 0 && 3 != type
				&& 4 != type) {
			cancelled = true;
			engine.appIdCache
					.put(info.getAppId(), info);
			info.setDownloadStatus(1);
		}
	}

	/**
	 * Completion is judged by the stored percentage being exactly 100, not by the byte count.
	 */
	private boolean isCompleted() {
		return getProgress() == 100;
	}

	private int getProgress() {
		return info.getProgress();
	}

	public boolean isFinished() {
		return finished;
	}

	boolean hasStatus(int status) {
		return info.getDownloadStatus() == status;
	}

	/**
	 * Runs the whole download. Returns true after a pause or an incomplete download, and
	 * completeTask's result after a complete one; finished is set in finally on every path.
	 */
	public boolean execute(Context context) {
		boolean success = true;
		try {
			long downloadStartTime = System.currentTimeMillis();

			// The app id becomes the statistics click code, so reportAndReset sends nothing for an
			// id of 0.
			if (engine.reporter != null) {
				engine.reporter
						.setStartTime(downloadStartTime);
				engine.reporter
						.setClickCode(info
								.getAppId());
			}
			reportProgress(0,
					info.getProgress());

			while (retryIndex < MAX_RETRY
					&& (cancelled != true
							&& paused != true
							&& fatalError != true && !isCompleted())) {
				// Without a network the task is cancelled, given result code 18 and parked in
				// appIdCache instead of being retried.
				if (!NetworkUtil.isNetworkAvailable(DownloadSdk.appContext)) {
				
					cancelled = true;
					if (engine.reporter != null) {
						engine.reporter
								.setExtra(DownloadResultStats.RESULT_CODE_18);
					}
					// 放到队列里面
					engine.appIdCache
							.put(info.getAppId(), info);
					break;
				}
				try {

					downloadWithWakeLock();

				} catch (Exception e) {
					// 处理错误
					handleError(e);
				}
				if (cancelled == true || paused == true
						|| fatalError == true || isCompleted()) {
					break;
				}
				// With fewer than three content errors, a retry first sleeps
				// engine.getRetryIntervalMs(retryIndex), unless retryIndex is -1 after received
				// data. For example, attempts that fail without an exception sleep at indexes 0, 1
				// and 2 and then leave through the MAX_RETRY bound, while a third content error
				// goes to switchServer instead.
				if (errorCount < 3) {
					// 进行重试
					if (retryIndex != -1) {
						long sleeptime = engine
								.getRetryIntervalMs(retryIndex);
						try {
							Thread.sleep(sleeptime);
						} catch (InterruptedException e) {
						}
					}
					retryIndex++;
				} else if (switchServer()) {// 然后重试
				} else {
					break;
				}
			}

			// Pause is checked first, so a paused download gets result code 2 even though it is
			// incomplete.
			if (paused) {
				reportProgress(-2, 0);

				DownloadSdk.getInstance().notifyProgress(
						info.getAppId(), 0);// 下载失败，暂停

				if (engine.reporter != null) {
					engine.reporter
							.setExtra(DownloadResultStats.RESULT_CODE_2);
				}
				return true;
			}

			// 如果没有下载完成，可能是error 或者 cancel的
			if (!isCompleted()) {
				// A cancelled task keeps its progress and gets result code 3. Any other incomplete
				// task is marked -3 and gets no new result code here.
				if (cancelled) {
					info.setDownloadStatus(1);
					reportProgress(1,
							getProgress());
					if (engine.reporter != null) {
						engine.reporter
								.setExtra(DownloadResultStats.RESULT_CODE_3);
					}
				} else {
					if (errorCount >= MAX_RETRY) {
					}
					info.setDownloadStatus(-3);
					reportProgress(-3,
							info.getProgress());
				}

				// 告诉UI更新
				DbOperationQueue.getInstance()
						.dispatch(
								2,
								info,
								(short) 3,
								2);
				DownloadSdk.getInstance().notifyProgress(
						info.getAppId(), 0);// 下载失败，暂停
				return true;
			}

			// The temporary file is renamed unless the status is already 4.
			if (isCompleted() && 4 != info.getDownloadStatus()) {
				DownloadHelper.renameTempToApk(info);
			}
			if (engine.reporter != null) {
				engine.reporter
						.setExtra(DownloadResultStats.RESULT_CODE_0);
			}
			success = completeTask(context, (System.currentTimeMillis() - downloadStartTime) / 1000);
			DownloadSdk.getInstance().notifyProgress(
					info.getAppId(), 100);// 下载完成
			return success;

		} finally {

			// 标记已经结束
			finished = true;
		}

	}

	/**
	 * 检查下载是否暂停
	 * 
	 * @return true表示已经暂停；false表示还未暂停
	 */
	public boolean isPaused() {

		return paused;
	}

	public boolean isSpecialType() {
		return info.getSpecialFlag() == 1;
	}

	/**
	 * These synchronized setters are read without the lock by execute, which only checks them
	 * between attempts; during a transfer, downloadFile watches engine.isPaused instead.
	 */
	public synchronized void cancel() {
		cancelled = true;
	}

	public synchronized void pause() {
		paused = true;
	}
}
