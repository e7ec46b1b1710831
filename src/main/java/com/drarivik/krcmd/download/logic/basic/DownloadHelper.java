/*
 * Static helpers for a download's local files: reading the total size from a partial-content
 * response, deleting leftover .apk and .tem files, checking free space, turning a finished .tem
 * into an .apk and resolving the file to write to. Paths come from DownloadFileUtil and storage
 * roots from StorageLocator. Deletion tries two names per suffix: one built from the taskId, and
 * one built from the package name with dots turned into underscores. Record changes go through
 * DbOperationQueue dispatches.
 */
package com.drarivik.krcmd.download.logic.basic;

import android.os.StatFs;

import com.drarivik.krcmd.download.db.DbOperationQueue;
import com.drarivik.krcmd.download.logic.bean.AppInfo;
import com.drarivik.krcmd.download.logic.bean.AppReport;
import com.drarivik.krcmd.download.logic.bean.DownloadAppInfo;
import com.drarivik.krcmd.download.util.DownloadFileUtil;
import com.drarivik.krcmd.download.util.FileSuffixType;

import java.io.File;
import java.net.HttpURLConnection;

public class DownloadHelper {
	/**
	 * One megabyte in bytes; getFreeSpaceMb divides byte counts by it to get whole megabytes.
	 */
	private static int blockSize = 1024*1024;
	
	/**
	 * 从 Content-Range 头中解析内容总长度
	 * @param connection
	 * @return 内容总长度，解析失败返回 -1
	 */
	static public long parseTotalLength(HttpURLConnection connection){
		long totalLength = -1;
		String str = null;
		
		str = connection.getHeaderField("Content-Range");
		
		// Any parse failure, such as "*" after the slash, is swallowed and leaves the result at
		// -1.
		try {
			if(str != null){
				// For "bytes 100-199/5000" the text after the first slash is "5000", so the result
				// is 5000; with no slash, indexOf gives -1 and the whole header is parsed.
				str = str.substring(str.indexOf("/") + 1);
			}
			if(str != null){
				totalLength =Integer.parseInt(str);
			}
		} catch (Exception e) {
		}
		
		return totalLength;
	}
	
	/*
	 * 删除所有相关文件：下载连接形式的.tem文件 和 根据完整的应用包名加taskId生成的文件
	 */
	public static void deleteOldFiles(AppReport appReport){
		if(appReport == null)
			return;
		int taskId = appReport.getTaskId();
		// Looks up the task's record through the queue; if nothing comes back, no file is touched.
		AppInfo downloadOK = (AppInfo) DbOperationQueue.getInstance().dispatch(4, Integer.valueOf(taskId), (short) 5, 2);
		if(null == downloadOK){
			return;
		}
		String dir = DownloadFileUtil.getDownloadDir();
		// Two passes: i = 0 handles .apk and i = 1 handles .tem.
		for(int i = 0; i <= 1; ++i){
			String suffix = ".apk";
			if(1 == i)
				suffix = ".tem";
			deleteOldFileWithSuffix(appReport, dir, suffix);
		}
	}
	/*
	 * 根据下载连接删除.tem文件 或 根据完整的应用包名加taskId生成的文件
	 */
	public static void deleteOldFileWithSuffix(AppReport appReport, String dir, String suffix){
		if(appReport == null || dir == null || suffix == null)
			return;
		// First name is dir/taskId plus suffix, for example dir/42.tem.
		File file = new File( dir + "/" + appReport.getTaskId() + suffix);
		if(file != null && file.exists())
			file.delete();
		String path = null;
		
		String packageName = appReport.getPackageName();
		if(null != packageName && !packageName.equals("")){
			StringBuffer buffer = new StringBuffer(dir);
			buffer.append("/"+packageName.replace('.', '_'));	
			buffer.append("_"+appReport.getTaskId());
			
			// Example: package a.b, task 42 and versionCode 7 give dir/a_b_42_7.apk; with a
			// versionCode of 0 or less the versionName is used instead, so name 1.2 gives
			// dir/a_b_42_1.2.apk.
			if(appReport.getVersionCode() > 0){
				buffer.append("_"+appReport.getVersionCode());
			}else{
				buffer.append("_"+appReport.getVersionName());
			}
			
			buffer.append(suffix);
			path = buffer.toString();
		}
		
		// Without a package name, only the taskId file is removed.
		if(path != null){
			file = new File(path);
		}else{
			return;
		}
		
		if(file != null && file.exists()){
			file.delete();
		}	
	}
	/*
	 * 删除所有相关文件：下载连接形式的.tem文件、.apk文件 和 根据完整的应用包名加taskId生成的文件
	 */
	public static void deleteFiles(AppInfo appInfo){
		if(appInfo == null)
			return;
		
		String dir = DownloadFileUtil.getDownloadDir();
		
		for(int i = 0; i <= 1; ++i){
			String suffix = ".apk";
			if(1 == i)
				suffix = ".tem";
			deleteFileWithSuffix(appInfo, dir, suffix);
		}
	}
	/*
	 * 根据下载连接删除.tem文件、.apk文件 或 根据完整的应用包名加taskId生成的文件
	 */
	public static void deleteFileWithSuffix(AppInfo appInfo, String dir, String suffix){
		if(appInfo == null || dir == null || suffix == null)
			return;
		File file = new File( dir + "/" + appInfo.getTaskId() + suffix);
		if(file != null && file.exists())
			file.delete();
		String path = null;
		
		String packageName = appInfo.getPackageName();
		if(null != packageName && !packageName.equals("")){
			StringBuffer buffer = new StringBuffer(dir);
			buffer.append("/"+packageName.replace('.', '_'));	
			// Unlike the AppReport variant, this name uses appId and always the versionCode; for
			// example a.b, app 9 and version 7 give dir/a_b_9_7.tem.
			buffer.append("_"+appInfo.getAppId());
			
			buffer.append("_"+appInfo.getVersionCode());
			
			buffer.append(suffix);
			path = buffer.toString();
		}
		
		if(path != null){
			file = new File(path);
		}else{
			return;
		}
		
		if(file != null && file.exists()){
			file.delete();
		}	
	}
	
	
	public static boolean hasEnoughSpace(AppInfo appInfo, long totalLength){
		int downloadType = appInfo.getStorageType();
		StatFs statFS = new StatFs(StorageLocator.getStorageDir(downloadType).getPath());
		// Four available blocks are held back. With 4096-byte blocks and 1000 free, 996 * 4096 =
		// 4079616 bytes must be at least totalLength; with four or fewer free blocks the answer is
		// false.
		long free = statFS.getAvailableBlocks() - 4;
		long freeSpace = statFS.getBlockSize()*free;
		if(freeSpace > 0 && freeSpace >= totalLength)
			return true;
		else 
			return false;
	}
	
	
	/**
	 * True only when an existing .tem file is renamed onto the .apk path.
	 */
	public static boolean renameTempToApk(AppInfo appInfo){
		boolean result = false;
		if(appInfo == null){
			return result;
		}
		
		String temFilePath = DownloadFileUtil.getFilePath(appInfo, FileSuffixType.GET_TEM_SUFFIX);
		String apkFilePath = DownloadFileUtil.getFilePath(appInfo, FileSuffixType.GET_APK_SUFFIX);
		if(null == temFilePath 
		|| null == apkFilePath){
			return result;
		}
		
		File temFile = new File(temFilePath);
		File apkFile = new File(apkFilePath);
		// Any older .apk is removed first so the rename target is free; if the .tem file is
		// missing, that .apk is still gone and false is returned.
		if(apkFile.exists()){
			apkFile.delete();
		}
		if(temFile.exists() && temFile.renameTo(apkFile))
			result = true;
		
		return result;
	}
	
	public static File getDownloadFile(AppInfo appInfo){
		File file = null;
		if(appInfo == null){
			return file;
		}
		
		String fileFullPath = DownloadFileUtil.getDownloadDir();
		File downloadFolder = new File(fileFullPath);
		if(!downloadFolder.exists()){
			File parentFolder = downloadFolder.getParentFile();
			// Only one parent level is created, and each mkdir is retried once if it fails.
			if(!parentFolder.exists())
				if(!parentFolder.mkdir())
					parentFolder.mkdir();
			if(!downloadFolder.mkdir())
				downloadFolder.mkdir();
		}
		
		// A plain file sitting at the directory path is deleted and replaced by a directory.
		if(downloadFolder.exists() && !downloadFolder.isDirectory()){
			if(downloadFolder.delete())
				if(!downloadFolder.mkdir())
					downloadFolder.mkdir();
		}
		
		if(downloadFolder.exists() && appInfo != null){
			// DownloadFileUtil picks the suffix from the download progress; a null path gives a
			// null file.
			fileFullPath = DownloadFileUtil.getFilePath(appInfo, FileSuffixType.GET_SUFFIX_BY_DOWNLOAD_PROGRESS);
			if(fileFullPath != null){
				file = new File(fileFullPath);
			}
		}
		
		return file;
	}
	
	
	/**
	 * Drops the part file of a download that has to start over, and saves its reset record.
	 */
	public static void resetProgress(DownloadAppInfo info){
		info.deleteTempFile();
		DbOperationQueue.getInstance().dispatch(2, info, (short) 3, 2);
	}

	/**
	 * Bytes of the download's file on storage (.apk once done, else .tem); 0 without one.
	 */
	public static long getLocalSize(DownloadAppInfo info){
		String path = DownloadFileUtil.getFilePath(info, FileSuffixType.GET_SUFFIX_BY_DOWNLOAD_PROGRESS);
		// File.length() of a missing file is 0, so a path with nothing on disk also yields 0.
		return path != null ? new File(path).length() : 0;
	}

	public static int getFreeSpaceMb(AppInfo appInfo){
		int storageType = appInfo.getStorageType();
		int freeSpaceMb = 0;
		// Only the two card types are measured; internal storage always reports 0 MB.
		if(StorageLocator.STORAGE_SDCARD == storageType 
			|| StorageLocator.STORAGE_EXT_SDCARD == storageType){
			StatFs statFS = new StatFs(StorageLocator.getStorageDir(storageType).getPath());
			double freeBlocks = statFS.getAvailableBlocks();
			// Example: 4096-byte blocks and 512000 free blocks give 2097152000 / 1048576 = 2000
			// MB; the double keeps the product from overflowing int.
			freeSpaceMb = (int)(statFS.getBlockSize() * freeBlocks / blockSize);
		}
		return freeSpaceMb;
	}
}
