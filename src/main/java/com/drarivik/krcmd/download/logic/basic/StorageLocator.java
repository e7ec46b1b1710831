/*
 * Picks and checks storage roots for downloads: the primary external storage, a second card and
 * the app's internal files directory, keyed by the three STORAGE_ constants. A second card is
 * found through the platform storage service by reflection from API 14, or by scanning fstab files
 * below that. A root counts only when isWritableDir can create a probe file and the download
 * folder under it. canStore compares the megabytes a download needs with free space, and
 * switchStorage uses it to move an AppInfo to the first other type that fits, saving the change
 * through DbOperationQueue.
 */
package com.drarivik.krcmd.download.logic.basic;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import com.drarivik.krcmd.download.application.DownloadSdk;
import com.drarivik.krcmd.download.db.DbOperationQueue;
import com.drarivik.krcmd.download.logic.bean.AppInfo;
import com.drarivik.krcmd.download.util.DownloadFileUtil;
import com.drarivik.krcmd.download.util.SizeUtil;
import com.drarivik.krcmd.download.util.FileSuffixType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StorageLocator {
	
	public static final int STORAGE_SDCARD = 100;
	
	public static final int STORAGE_EXT_SDCARD = 101;
	
	public static final int STORAGE_INTERNAL = 102;
	
	private static final String DATA_PATH = "/data";
	
	private static final int DEFAULT_THRESHOLD_PERCENT = 10;
	
	private static final int _1M = 1024 * 1024;
	
	/**
	 * Divisor that turns byte counts into megabytes.
	 */
	private static int blockSize = _1M;
	
	/**
	 * On the cards the needed space is the file size times this factor, minus what the partial
	 * file already holds.
	 */
	private static double SPACE_FACTOR = 1.5;
	
	private static int minReserveBlocks = 5;
	
	/**
	 * Scanned in this order by findSdCardFromFstab; the first writable card mount wins.
	 */
	private static final String FSTAB_PATHS[] = {"/etc/vold.fstab", "/etc/internal_sd.fstab", "/etc/external_sd.fstab"};
	
	private static Object storageService = null;
	
	private static Method getVolumePathsMethod = null;
	
	private static Method getVolumeStateMethod = null;
	
	private static String storagePath = "";
		
	/**
	 * 获取指定路径的可用空间
	 * @param path 路径字符串
	 * @return 可用空间大小（ MB ），-1表示该路径不存在或者不可用
	 */
	public static long getAvailableMb(String path) {
		long availCount = -1;
		// Returns -1 when the path fails isWritableDir; that check also creates the download
		// folder under the path as a side effect.
		if(!StorageLocator.isWritableDir(path))
			return availCount;
		StatFs statFS = new StatFs(path);
		long size = statFS.getBlockSize();
		// Example: 4096-byte blocks and 25600 available give 104857600 / 1048576 = 100 MB, rounded
		// down.
		availCount =(long)(statFS.getAvailableBlocks() * size / StorageLocator.blockSize);;
		return availCount;
	}
	
	
	public static File findExternalSdCard(){
		File storage = null;
		if (Build.VERSION.SDK_INT >= 14){
			// Caches the service and its reflected methods in static fields, which getVolumePaths
			// reads.
			storageService = DownloadSdk.appContext.getSystemService("storage");
			try {
				getVolumePathsMethod = storageService.getClass().getMethod("getVolumePaths");
				getVolumeStateMethod = storageService.getClass().getMethod("getVolumeState", String.class);
				String[] volumePaths = getVolumePaths();
				if(volumePaths != null){
					for(int i = 0; i < volumePaths.length; ++i){
						// Takes the first volume that is not the primary external storage, reports
						// the state mounted and passes isWritableDir.
						if(volumePaths[i] != null
							&& !volumePaths[i].equals(android.os.Environment.getExternalStorageDirectory().getAbsolutePath())
							&& getVolumeStateMethod.invoke(storageService, volumePaths[i]).equals("mounted")){
							storage = new File(volumePaths[i]);
							if(isWritableDir(storage.getAbsolutePath())){
								return storage;
							}
						}
					}
				}
			} catch (Exception e) {
				// Any reflection or invoke failure ends the search with null.
				e.printStackTrace();	
			}

		}
		return null;
	}
		
	
	/**
	 * 获取指定存储设备的存储位置，目前支持 SD Card、外置 SD Card 和 Internal Storage
	 * @param storageType {@see StorageLocator#STORAGE_SDCARD}, {@see StorageLocator#STORAGE_EXT_SDCARD} and {@see StorageLocator#STORAGE_INTERNAL}
	 * @return 该存储设备的存储位置，失败则返回外部存储根目录
	 */
	public static File getStorageDir(int storageType) {
		File dir = android.os.Environment.getExternalStorageDirectory();
		switch (storageType) {
		case STORAGE_INTERNAL:
			dir = DownloadSdk.appContext.getFilesDir();
			break;
		case STORAGE_SDCARD:
			dir = android.os.Environment.getExternalStorageDirectory();
			break;
		case STORAGE_EXT_SDCARD:
			// A missing second card falls back to the primary external storage, so callers compare
			// against it to tell the two apart.
			if (Build.VERSION.SDK_INT < 14) {
				dir = findSdCardFromFstab();
			}else{
				dir = findExternalSdCard();
			}
			if(dir == null)
				dir = android.os.Environment.getExternalStorageDirectory();
			break;
		default:
			dir = android.os.Environment.getExternalStorageDirectory();
			break;
		}

		return dir;
	}
	

	public static boolean canStore(int storageType, AppInfo appInfo) {
		boolean flag = false;
		
		long needStorageSize = 0;
		
		long existingFileSize = 0;
		
		// With packageMode 4, the needed size adds the patch size to the file size.
		if(4 == appInfo.packageMode){
			needStorageSize = (long) SizeUtil.toMb(appInfo.getPatchSize()+ appInfo.getFileSize());
		}else{
			needStorageSize = (long) SizeUtil.toMb(appInfo.getFileSize());
		}
			
		// A partial .tem file already on disk reduces the space still needed.
		if (appInfo.getDownloadedSize() > 0) {
			String path = DownloadFileUtil.getFilePath(appInfo, FileSuffixType.GET_TEM_SUFFIX);
			File existingFile = new File(path);
			if (existingFile.exists()) {
				existingFileSize = (long) SizeUtil.toMb(existingFile.length());
			}
		}
		
		// Example: 40 MB needed with 10 MB already downloaded gives (int)(40 * 1.5) - 10 = 50, and
		// free space must be strictly greater than that.
		long actualNeedStorageSize = (int) (needStorageSize * SPACE_FACTOR) - existingFileSize;
		
		switch (storageType) {
		case STORAGE_SDCARD:{
			if ((StorageLocator.getAvailableMb(getStorageDir(STORAGE_SDCARD)
					.getPath())) > actualNeedStorageSize) {
				flag = true;
			}
			break;
		}
		case STORAGE_EXT_SDCARD:{
			File extSdCard = getStorageDir(STORAGE_EXT_SDCARD);
			// The second card qualifies only when getStorageDir did not fall back to the primary
			// external storage.
			if(!extSdCard.getAbsoluteFile().equals(android.os.Environment.getExternalStorageDirectory().getAbsoluteFile()) 
					&& StorageLocator.getAvailableMb(extSdCard.getPath()) > actualNeedStorageSize)
				flag = true;
				break;
		}
		case STORAGE_INTERNAL: {
			long freeSpace = StorageLocator.getAvailableMb(getStorageDir(
					STORAGE_INTERNAL).getPath());
			// Converts the reserved bytes to MB. Example: a 16 GB /data with the default 10
			// percent reserves 1638 MB, so 2000 MB free leaves 362 MB, which must exceed the plain
			// needed size, without SPACE_FACTOR or the partial file.
			long reserveBlocks = getReservedSpace()/StorageLocator.blockSize;
			if (freeSpace >= reserveBlocks && freeSpace - reserveBlocks > needStorageSize)
				flag = true;
			break;
		}
		default:
			break;
		}
		
		return flag;
	}
	
	public static boolean switchStorage(AppInfo appInfo) {
		int storageType = appInfo.getStorageType();
        
        boolean switchResult = true;
		// Tries the card, then the second card, then internal storage, skipping the current type;
		// the first one canStore accepts is saved. If none fits, the result is false and appInfo
		// is unchanged.
		if (STORAGE_SDCARD != storageType 
				&& StorageLocator.canStore(STORAGE_SDCARD, appInfo)) {
			// 更换存储位置时，把文件位置重置为 0
			appInfo.setStorageType(STORAGE_SDCARD);
			appInfo.setFileLocation(0L);
			DbOperationQueue.getInstance().dispatch(17, appInfo, (short) 3, 2);
		}else if(STORAGE_EXT_SDCARD != storageType 
				&& StorageLocator.canStore(STORAGE_EXT_SDCARD, appInfo)){
			appInfo.setStorageType(STORAGE_EXT_SDCARD);
			appInfo.setFileLocation(0L);
			DbOperationQueue.getInstance().dispatch(17, appInfo, (short) 3, 2);
		}else if(STORAGE_INTERNAL != storageType 
				&& StorageLocator.canStore(STORAGE_INTERNAL, appInfo)){
			appInfo.setStorageType(STORAGE_INTERNAL);
			appInfo.setFileLocation(0L);
			DbOperationQueue.getInstance().dispatch(17, appInfo, (short) 3, 2);
		}else{
			switchResult = false;
		}
		return switchResult;
	}
	
	public static File findSdCardFromFstab(){		
		File storage = null;
		BufferedReader reader = null;
		try {
			for(String path : FSTAB_PATHS){
				// A missing fstab file throws FileNotFoundException, which ends the whole scan
				// with null.
				reader = new BufferedReader(new FileReader(path));
				String ln;
				// The first line of each file is skipped without being checked.
				reader.readLine();
				for(;((ln=reader.readLine()) != null);){
					// Only uncommented dev_mount lines that mention sdcard are used; the third
					// field is the mount path, so "dev_mount sdcard /mnt/sdcard auto" gives
					// /mnt/sdcard.
					if(ln.startsWith("#") || !ln.contains("dev_mount") || !ln.contains("sdcard")) continue;
					String els[] = ln.trim().split("[\t ]");
					String mountPath = els[2];
					// The primary external storage mount is skipped, because only a second card is
					// wanted.
					if(android.os.Environment.getExternalStorageDirectory().getAbsolutePath()
							.equals(mountPath)) continue;
					storage = new File(mountPath);
					if(isWritableDir(storage.getAbsolutePath())){
						return storage;
					}
				}
				reader.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			try {
				if(reader != null){
					reader.close();
					reader = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	
	/**
	 * 按 SD 卡、外置 SD 卡、内部存储的顺序，切换到另一个空间足够的存储位置
	 */
	public static boolean switchStorageIfNeeded(AppInfo appInfo){		
		return StorageLocator.switchStorage(appInfo);
	}
	
	
	/**
	 * Probes a readable directory by creating and then deleting a time-named .nomedia_ file.
	 */
	public static boolean isWritableDir(String dirPath){
		boolean flag = false;
		File tempFile;
		
		File dir = null;
		try {
			dir = new File(dirPath);
			if(dir != null && dir.exists() && dir.isDirectory() && dir.canRead()){
				tempFile = new File(dir, ".nomedia_" + System.currentTimeMillis());
				// Any existing file with the probe name is moved aside by appending 0, which frees
				// the name.
				while(tempFile.exists()){
					tempFile.renameTo(new File(dir, tempFile.getName()+"0"));
				}
				tempFile.createNewFile();
				if(tempFile.exists()){
					tempFile.delete();
					
					// DownloadFileUtil.downloadFolder is appended directly to the path. The result is true
					// only if that folder exists or can be made.
					dirPath = dirPath + DownloadFileUtil.downloadFolder;
					dir  = new File(dirPath);
					
					if(!dir.exists()){
						File parentFolder = dir.getParentFile();
						if(!parentFolder.exists())
							if(!parentFolder.mkdir())
								parentFolder.mkdir();
						if(!dir.mkdir())
							dir.mkdir();
					}
					if(dir.exists() && !dir.isDirectory()){
						if(dir.delete())
							if(!dir.mkdir())
								dir.mkdir();
					}
					if(dir.exists())
						flag = true;
				}
			}else{
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return flag;
	}
	
	/**
	 * Bytes /data keeps free: one percent of its size times the sys_storage_threshold_percentage
	 * secure setting, which defaults to 10.
	 */
	private static long getReservedSpace(){
		StatFs statFS = new StatFs(DATA_PATH);
		long blockCount = statFS.getBlockCount();
		long total = statFS.getBlockSize()*blockCount/100;
		long reserved = total * Settings.Secure.getInt(DownloadSdk.appContext.getContentResolver(), "sys_storage_threshold_percentage", DEFAULT_THRESHOLD_PERCENT);
		return reserved;
	}
	
	private static long getUsableSpaceLimit(){
		StatFs statFS = new StatFs(DATA_PATH);
		long blockCount = statFS.getBlockCount();
		long total = statFS.getBlockSize()*blockCount/100;
		long usable = total * (100 - Settings.Secure.getInt(DownloadSdk.appContext.getContentResolver(), "sys_storage_threshold_percentage", DEFAULT_THRESHOLD_PERCENT));
		return usable;
	}
	
	public static void setStoragePath(String path){
		storagePath = path;
	}
	
	/**
	 * Reads volume paths through the method cached by findExternalSdCard; the result is null if
	 * that has not run or the call throws.
	 */
	private static String[] getVolumePaths(){
		String[] result = null;
		if(getVolumePathsMethod != null && storageService != null){
			try {
				result = (String[]) getVolumePathsMethod.invoke(storageService);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
}
