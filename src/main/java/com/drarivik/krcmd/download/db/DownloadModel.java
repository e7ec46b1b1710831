/*
 * Keeps an in-memory list of download records and answers numbered query, insert, update and
 * delete requests against it. The list is loaded once from a DownloadingAppModel data source when
 * the singleton is built. execute picks queryByType, insert, update or delete by opStyle, and each
 * of these reads or changes the list through DbOperationQueue's static helpers. Every non-query
 * request is then enqueued as a DbRequest carrying the shared result field and the same data
 * source. Static createTable and upgradeTable build the marketdownloadingapplist table and add any
 * of twelve columns that are found missing. Only queries return data; insert, update and delete
 * return null in every branch.
 */
package com.drarivik.krcmd.download.db;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.drarivik.krcmd.download.logic.bean.AppInfo;
import com.drarivik.krcmd.download.logic.bean.DownloadAppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DownloadModel extends  BaseDbModel {
	private final static String TAG = "DownloadModel";
	/**
	 * "if not exists" makes this a no-op on a table that is already there, which lets upgradeTable
	 * run it again. It lists every column that the ALTER statements below add.
	 */
	static String CREATE_TABLE_SQL = 
			"create table if not exists marketdownloadingapplist("
			+ "id INTEGER primary key AUTOINCREMENT,"
			+ "appid INTEGER,"
			+ "appname VARCHAR,"
			+ "apppackage_name VARCHAR,"
			+ "appdownloadurl VARCHAR,"
			+ "downloadedsize INTEGER,"
			+ "apptempfilelocalpath VARCHAR,"
			+ "progressnum INTEGER,"
			+ "appsize INTEGER,"
			+ "patch_size INTEGER,"
			+ "appstate INTEGER,"
			+ "applogourl VARCHAR,"
			+ "appisupgrade INTEGER,"
			+ "appversionname VARCHAR,"
			+ "appvercode INTEGER,"
			+ "appsignature VARCHAR,"
			+ "signature_type INTEGER," 
			+ "marketname VARCHAR,"
			+ "download_success_time INTEGER," 
			+ "marketapp_id INTEGER," 
			+ "head_length INTEGER,"
			+ "reported_begin INTEGER)";
	
	/**
	 * Each statement adds one column already listed in CREATE_TABLE_SQL. addMissingColumns runs
	 * one only when that column's flag is still false.
	 */
	static String ADD_APPLOGOURL_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN applogourl VARCHAR ;";
	static String ADD_APPISUPGRADE_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN appisupgrade INTEGER ;";	
	static String ADD_APPVERSIONNAME_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN appversionname VARCHAR; ";	
	static String ADD_APPVERCODE_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN appvercode INTEGER;";	
	static String ADD_APPSIGNATURE_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN appsignature VARCHAR;";
	static String ADD_SIGNATURE_TYPE_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN signature_type INTEGER;";	
	static String ADD_PATCH_SIZE_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN patch_size INTEGER;";	
	static String ADD_MARKETNAME_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN marketname VARCHAR;";	
	static String ADD_DOWNLOAD_SUCCESS_TIME_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN download_success_time INTEGER;";
	static String ADD_HEAD_LENGTH_SQL ="ALTER TABLE marketdownloadingapplist ADD COLUMN head_length INTEGER;";
	static String ADD_MARKETAPP_ID_SQL ="ALTER TABLE marketdownloadingapplist ADD COLUMN marketapp_id INTEGER;";
	static String ADD_REPORTED_BEGIN_SQL = "ALTER TABLE marketdownloadingapplist ADD COLUMN reported_begin INTEGER;";
	/**
	 * The field initializers have already run when this body starts, so dataSource is set before
	 * isDataValid loads the list from it.
	 */
	private DownloadModel(){
		modelType = ModelType.Model_DownloadApk;
		isDataValid();
	}
	
	private static DownloadModel instance = null;
	/**
	 * Lazy singleton, synchronized on the class so that only one instance, and one initial load,
	 * is made.
	 */
	public static synchronized DownloadModel getInstance(){
		if (instance == null) {
			instance = new DownloadModel();
		}
		return instance;
	}
	
	/**
	 * The in-memory records every query reads and every mutation changes. isDataValid replaces it
	 * and never leaves it null.
	 */
	private ArrayList downloads;
	/**
	 * execute first sets it to the incoming object. Branches that convert or copy their input
	 * overwrite it before the request is enqueued.
	 */
	private Object result;//payload handed to the db queue
	
	/**
	 * Used for the initial synchronous load and passed with every enqueued request.
	 */
	private DbOperation dataSource = new DownloadingAppModel();
	
	
	/**
	 * The map holds two keys: the new state and the current time as downloadSuccessTime. This
	 * stamps the record that update case 11 moves to state 3.
	 */
	private HashMap stateValues(int appState){
		HashMap hmUpdate = new HashMap();
		hmUpdate.put("downloadstate", appState);
		hmUpdate.put("downloadSuccessTime", System.currentTimeMillis());
		return hmUpdate;
	}
	
	/**
	 * Returns null for a null bean. reqHeadLen and downloadSuccessTime are added only when
	 * positive, so a zero value adds no entry for those keys. These map keys are not the SQL
	 * column names.
	 */
	private HashMap beanValues(DownloadAppInfo bean){
		HashMap hmUpdate = null;
		if (bean != null) {
			hmUpdate = new HashMap();
			hmUpdate.put("downlaodurl", bean.getDownloadUrl());
			if(bean.getHeadLength() > 0){
				hmUpdate.put("reqHeadLen", bean.getHeadLength());
			}
			hmUpdate.put("startPos", bean.getDownloadedSize());
			hmUpdate.put("progress", bean.getProgress());
			hmUpdate.put("downloadstate", bean.getDownloadStatus());
			if (bean.getDownloadSuccessTime() > 0) {
				hmUpdate.put("downloadSuccessTime", bean.getDownloadSuccessTime());
			}
		}

		return hmUpdate;
	}
	
	/**
	 * Creates the table with all of its columns at once.
	 */
	public static void createTable(SQLiteDatabase db){
		db.execSQL(CREATE_TABLE_SQL);
	}
	
	/**
	 * For oldVersion 0 or 1 the table is created first. Every upgrade then patches whatever
	 * columns are still absent.
	 */
	public static void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion){
		if (oldVersion < 2) {
			db.execSQL(CREATE_TABLE_SQL);
		}
		addMissingColumns(db);
	}

	/**
	 * The map holds only the new state, so other fields of the matched entries are not in it.
	 */
	private HashMap downloadStateValues(int appState){
		HashMap hmUpdate = new HashMap();
		hmUpdate.put("downloadstate", appState);
		return hmUpdate;
	}
	
	/**
	 * Returns null for a null bean. Unlike beanValues, it always carries reqHeadLen and includes
	 * mMarketAppId only when it is greater than 0.
	 */
	private HashMap fullBeanValues(DownloadAppInfo bean){
		HashMap hmUpdate = null;
		if(bean != null){
			hmUpdate = new HashMap();
			hmUpdate.put("appid", bean.getAppId());
			hmUpdate.put("appname", bean.getAppName());
			hmUpdate.put("downlaodurl", bean.getDownloadUrl());
			hmUpdate.put("startPos", bean.getDownloadedSize());
			hmUpdate.put("progress", bean.getProgress());
			hmUpdate.put("fileSize", bean.getFileSize());
			hmUpdate.put("allSize", bean.getAppSize());
			hmUpdate.put("isupgrade", bean.getIsUpgrade());
			hmUpdate.put("logoUrl", bean.getLogoUrl());
			hmUpdate.put("pkname", bean.getPackageName());
			hmUpdate.put("downloadstate", bean.getDownloadStatus());
			hmUpdate.put("versionName", bean.getVersionName());
			hmUpdate.put("versionCode", bean.getVersionCode());
			hmUpdate.put("signatureSha1", bean.getSignature());
			hmUpdate.put("signatureType", bean.getSignatureType());
			hmUpdate.put("marketName", bean.getMarketName());
			hmUpdate.put("reqHeadLen", bean.getHeadLength());
			if (bean.getMarketAppId() > 0) {
				hmUpdate.put("mMarketAppId", bean.getMarketAppId());
			}
			hmUpdate.put("isUseBackupApkPath", bean.isUseBackupApkPath());
			hmUpdate.put("isSend", bean.isSend());
		}

		return hmUpdate;
	}
	
	/**
	 * Every flag starts false, and checkTableColumns is given the map for this table. Each column
	 * whose flag is still false afterwards gets its own ALTER statement, so repeating the call
	 * does not add a column twice when its flag has been set.
	 */
	private static void addMissingColumns(SQLiteDatabase db){
		Map columnFlags = createColumnFlags();
		checkTableColumns(db,"marketdownloadingapplist",columnFlags);
		
		// Each key read here is seeded in createColumnFlags. A key missing from the map would make
		// the Boolean unboxing throw a NullPointerException.
		if(!(Boolean)columnFlags.get("applogourl")){
			db.execSQL(ADD_APPLOGOURL_SQL);
		}
		
		if(!(Boolean)columnFlags.get("appisupgrade")){
			db.execSQL(ADD_APPISUPGRADE_SQL);
		}
		
		if(!(Boolean)columnFlags.get("appversionname")){
			db.execSQL(ADD_APPVERSIONNAME_SQL);
		}
		
		if(!(Boolean)columnFlags.get("appvercode")){
			db.execSQL(ADD_APPVERCODE_SQL);
		}
		
		if(!(Boolean)columnFlags.get("appsignature")){
			db.execSQL(ADD_APPSIGNATURE_SQL);
		}
		
		if(!(Boolean)columnFlags.get("signature_type")){
			db.execSQL(ADD_SIGNATURE_TYPE_SQL);
		}
		
		if(!(Boolean)columnFlags.get("marketname")){
			db.execSQL(ADD_MARKETNAME_SQL);
		}
		
		if(!(Boolean)columnFlags.get("patch_size")){
			db.execSQL(ADD_PATCH_SIZE_SQL);
		}
		
		if(!(Boolean)columnFlags.get("download_success_time")){
			db.execSQL(ADD_DOWNLOAD_SUCCESS_TIME_SQL);
		}
		
		if (!(Boolean) columnFlags.get("marketapp_id")) {
			db.execSQL(ADD_MARKETAPP_ID_SQL);
		}
		
		if (!(Boolean) columnFlags.get("head_length")) {
			db.execSQL(ADD_HEAD_LENGTH_SQL);
		}
		
		if (!(Boolean) columnFlags.get("reported_begin")) {
			db.execSQL(ADD_REPORTED_BEGIN_SQL);
		}
	}
	
	/**
	 * Sets signatureType to the given type and isupgrade to 0. Update case 19 calls it with 0.
	 */
	private HashMap signatureValues(int type){
		HashMap hmUpdate = new HashMap();
		hmUpdate.put("signatureType", type);
		hmUpdate.put("isupgrade", 0);
		return hmUpdate;
	}
	
	/**
	 * Reads only the in-memory list; execute never enqueues queries. Unknown opCodes and arguments
	 * of the wrong type return null.
	 */
	private Object queryByType(int opCode,Object o){
		Object obj = null;
		switch(opCode){
		case 0:
			// Case 0 passes an empty condition list and sorts by downloadSuccessTime descending.
			obj = DbOperationQueue.selectSortedAnd(downloads, new ArrayList(), "downloadSuccessTime desc");
			break;
		case 4:
			if (o instanceof Integer) {
				Integer appId = (Integer) o;
				// A null, zero or negative appId skips the lookup and returns null.
				if (appId != null && appId.intValue() > 0) {
					FilterCondition fc = new FilterCondition();
					fc.fieldName = "appid";
					fc.operator = 1;
					fc.value = appId;
					ArrayList temp = DbOperationQueue.selectSorted(downloads, fc, "downloadSuccessTime desc");
					if(temp != null && temp.size() > 0){
						// Only the first entry of the list sorted by downloadSuccessTime
						// descending is returned.
						obj = temp.get(0);
					}
				}
			}
			break;
		case 10:
			if (o instanceof String) {
				String packageName = (String) o;
				if (!TextUtils.isEmpty(packageName)) {
					ArrayList conditions = new ArrayList();
					
					// Case 10 needs both downloadstate 3 and the given pkname, and returns the
					// first entry of the sorted result.
					FilterCondition fcd = new FilterCondition();
					fcd.fieldName = "downloadstate";
					fcd.operator = 1;
					fcd.value = 3;
					
					FilterCondition fcp = new FilterCondition();
					fcp.fieldName = "pkname";
					fcp.operator = 1;
					fcp.value = packageName;
					
					conditions.add(fcd);
					conditions.add(fcp);
					ArrayList temp = DbOperationQueue.selectSortedAnd(downloads, conditions, "downloadSuccessTime desc");
					if(temp != null && temp.size() > 0){
						obj = temp.get(0);
					}
				}
			}
			break;
		case 20:
			FilterCondition fc = new FilterCondition();
			fc.fieldName = "downloadstate";
			fc.operator = 1;
			fc.value = 2;
			// Case 20 returns the whole sorted list of entries with downloadstate 2, not a single
			// entry.
			obj = DbOperationQueue.selectSorted(downloads, fc, "downloadSuccessTime desc");
			break;
		case 16:
			ArrayList conditions = new ArrayList();
			FilterCondition fcs1 = new FilterCondition();
			fcs1.fieldName = "downloadstate";
			fcs1.operator = 1;
			fcs1.value = 1;
			
			FilterCondition fcs2 = new FilterCondition();
			fcs2.fieldName = "downloadstate";
			fcs2.operator = 1;
			fcs2.value = -3;
			
			conditions.add(fcs1);
			conditions.add(fcs2);
			// Case 16 combines its two conditions with selectSortedOr, matching downloadstate 1 or
			// -3.
			obj = DbOperationQueue.selectSortedOr(downloads, conditions, "downloadSuccessTime desc");
			break;
			
		// Although the variable is named apkSha1, the string is matched against the pkname field.
		case 21:
			if (o instanceof String) {
				String apkSha1 = (String) o;
				if (!TextUtils.isEmpty(apkSha1)) {
					ArrayList list = new ArrayList();
					FilterCondition fa = new FilterCondition();
					fa.fieldName = "pkname";
					fa.operator = 1;
					fa.value = apkSha1;
					list.add(fa);
					ArrayList temp = DbOperationQueue.selectSortedAnd(downloads, list, "downloadSuccessTime desc");
					if(temp != null && temp.size() > 0){
						obj = temp.get(0);
					}
				}
			}
			break;
		default:
			break;
				
			
		}
		
		return obj;
	}
	
	/**
	 * Builds a fresh map on each call, with exactly the twelve columns added after the first
	 * schema, all set to false.
	 */
	private static Map createColumnFlags(){
		Map columnFlags = new HashMap();
		columnFlags.put("applogourl", false);
		columnFlags.put("appisupgrade",false);
		columnFlags.put("appversionname", false);
		columnFlags.put("appvercode", false);
		columnFlags.put("appsignature", false);
		columnFlags.put("signature_type", false);
		columnFlags.put("marketname", false);
		columnFlags.put("patch_size", false);
		columnFlags.put("download_success_time", false);
		columnFlags.put("marketapp_id", false);
		columnFlags.put("head_length", false);
		columnFlags.put("reported_begin", false);
		return columnFlags;
	}
	
	/**
	 * Changes only the in-memory list and always returns null. execute enqueues the matching
	 * request afterwards.
	 */
	public Object delete(int opCode,Object o){
		Object obj = null;
		switch(opCode){
		case 3:
			if (o instanceof Integer) {
				Integer appId = (Integer) o;
				// A null, zero or negative appId removes nothing, but execute still enqueues the
				// request.
				if (appId != null && appId.intValue() > 0) {
					FilterCondition fc = new FilterCondition();
					fc.fieldName = "appid";
					fc.operator = 1;
					fc.value = appId;
					DbOperationQueue.removeMatching(downloads, fc);
				}
			}
			break;
		case 14:
			// Each non-null element is cast to AppInfo; any other element type throws
			// ClassCastException. Null elements are skipped.
			if (o instanceof ArrayList) {
				ArrayList list = (ArrayList) o;
				if (list != null && list.size() > 0) {
					ArrayList arr = new ArrayList();
					Iterator it = list.iterator();
					while (it.hasNext()) {
						Object temp = it.next();
						if (temp != null) {
							AppInfo download = (AppInfo) temp;
							FilterCondition fc = new FilterCondition();
							fc.fieldName = "appid";
							fc.operator = 1;
							fc.value = download.getAppId();
							DbOperationQueue.removeMatching(downloads, fc);
							arr.add(download.toDownloadAppInfo());
						}

					}

					result = arr;
					obj = null;
				}
			}
			break;
		case 13:
			if(o instanceof String){
				
				String packageName = (String) o;
				if (!TextUtils.isEmpty(packageName)) {
					ArrayList conditions = new ArrayList();
					
					FilterCondition fcd = new FilterCondition();
					fcd.fieldName = "downloadstate";
					fcd.operator = 1;
					fcd.value = 3;
					
					FilterCondition fcp = new FilterCondition();
					fcp.fieldName = "pkname";
					fcp.operator = 1;
					fcp.value = packageName;
					
					conditions.add(fcd);
					conditions.add(fcp);
					// Removes every entry that matches both downloadstate 3 and the package name.
					DbOperationQueue.removeAllMatching(downloads, conditions);
				}
			}
			break;
			default:
				break;
		}
		return obj;
	}
	
	// opStyle: 5 = query, 2 = delete, 3 = update, 1 = insert
	@Override
	public synchronized Object execute(int opCode,Object o,short opStyle){
		// Holding the lock from here to the enqueue keeps another execute call from changing
		// result in between. Any opStyle other than 5 is enqueued, including values that no branch
		// handles, in which case result is the caller's object.
		result = o;
		Object obj = null;
		if (opStyle == 5) {
			obj = queryByType(opCode,o);
		}else if (opStyle == 2) {
			obj = delete(opCode,o);
		}else if (opStyle == 3) {
			obj = update(opCode,o);
		}else if (opStyle == 1) {
			obj = insert(opCode,o);
		}
		//use dbqueue
		if (opStyle != 5) {
			// The list has already been changed, so later queries see the change whether or not
			// the queued request has run yet.
			DbOperationQueue.getInstance().enqueue(new DbRequest(opCode, result, opStyle, dataSource));
		}
		
		return obj;
	}
	
	/**
	 * Always returns null. Branches given a list replace result with converted or copied items for
	 * the queue.
	 */
	public Object update(int opCode,Object o){
		Object obj = null;
		switch(opCode){
		
		case 2:
			if (o != null) {
				DownloadAppInfo bean =  (DownloadAppInfo) o;
				
				FilterCondition fc = new FilterCondition();
				fc.fieldName = "appid";
				fc.operator = 1;
				fc.value = bean.getAppId();
				
				// Case 2 casts o without a type check. Its fields come from bean.copy(), and
				// result is set to another bean.copy() rather than the caller's bean.
				DbOperationQueue.updateMatching(downloads, beanValues(bean.copy()), fc);
				result = bean.copy();
			}
			break;
		case 6:
			if (o instanceof Integer) {
				Integer appId = (Integer) o;
				if (appId != null && appId.intValue() > 0) {
					FilterCondition fc = new FilterCondition();
					fc.fieldName = "appid";
					fc.operator = 1;
					fc.value = appId;
					DbOperationQueue.updateMatching(downloads, downloadStateValues(1), fc);
				}
			}
			break;
		case 7:
			// Case 7 sets downloadstate to 1 on entries matching both conditions: operator 3 with
			// value 2, and operator 2 with value -2.
			ArrayList conditions = new ArrayList();
			FilterCondition fc1 = new FilterCondition();
			fc1.fieldName = "downloadstate";
			fc1.operator = 3;
			fc1.value = 2;
			
			FilterCondition fc2 = new FilterCondition();
			fc2.fieldName = "downloadstate";
			fc2.operator = 2;
			fc2.value = -2;
			
			conditions.add(fc1);
			conditions.add(fc2);
			DbOperationQueue.updateFieldsMatching(downloads, downloadStateValues(1), conditions);
			
			break;
		case 8: 
			if (o instanceof ArrayList) {
				ArrayList list1 = (ArrayList) o;
				if (list1 != null && list1.size() > 0) {
					ArrayList arr = new ArrayList();
					Iterator it = list1.iterator();
					while (it.hasNext()) {
						Object temp = it.next();
						if (temp != null) {
							DownloadAppInfo download = (DownloadAppInfo) temp;
							FilterCondition fc = new FilterCondition();
							fc.fieldName = "appid";
							fc.operator = 1;
							fc.value = download.getAppId();
							// Case 8 sets downloadstate -1 on each listed appid and queues copies
							// of the beans.
							DbOperationQueue.updateMatching(downloads, downloadStateValues(-1), fc);
							arr.add(download.copy());
						}

					}

					result = arr;
					obj = null;
				}
			}
			break;
		case 11:
			if (o instanceof String) {
				String packageName = (String) o;
				if (!TextUtils.isEmpty(packageName)) {
					ArrayList fb = new ArrayList();
					
					FilterCondition filterFd = new FilterCondition();
					filterFd.fieldName = "pkname";
					filterFd.operator = 1;
					filterFd.value = packageName;				
					
					FilterCondition filterFf = new FilterCondition();
					filterFf.fieldName = "downloadstate";
					filterFf.operator = 1;
					filterFf.value = 2;					
					
					fb.add(filterFd);
					fb.add(filterFf);
					// Case 11 touches only entries with the package name and downloadstate 2. It
					// sets state 3 and the current time.
					DbOperationQueue.updateFieldsMatching(downloads, stateValues(3), fb);
				}
			}
			break;
		case 15:
			if (o instanceof ArrayList) {
				ArrayList beans = (ArrayList) o;
				if (beans != null && beans.size() > 0) {
					Iterator it = beans.iterator();
					ArrayList arr = new ArrayList();
					while (it.hasNext()) {
						Object temp = it.next();
						if (temp != null) {
							AppInfo app =  (AppInfo) temp;
							FilterCondition fc = new FilterCondition();
							fc.fieldName = "appid";
							fc.operator = 1;
							fc.value = app.getAppId();
							DbOperationQueue.updateMatching(downloads, downloadStateValues(1), fc);
							arr.add(app.toDownloadAppInfo());
						}
					}
					result = arr;
					obj = null;
				}
			}
			break;
		case 17:
			if (o != null) {
				DownloadAppInfo bean =  (DownloadAppInfo) o;
				
				FilterCondition fc = new FilterCondition();
				fc.fieldName = "appid";
				fc.operator = 1;
				fc.value = bean.getAppId();
				
				// Case 17 differs from case 2 by writing the bean's full field set through
				// fullBeanValues.
				DbOperationQueue.updateMatching(downloads, fullBeanValues(bean.copy()), fc);
				result = bean.copy();
			}
			break;
		case 18:
			if (o instanceof ArrayList) {
				ArrayList beans = (ArrayList) o;
				if (beans != null && beans.size() > 0) {
					Iterator it = beans.iterator();
					ArrayList arr = new ArrayList();
					while (it.hasNext()) {
						Object temp = it.next();
						if (temp != null) {
							DownloadAppInfo bean =  (DownloadAppInfo) temp;
							FilterCondition fc = new FilterCondition();
							fc.fieldName = "appid";
							fc.operator = 1;
							fc.value = bean.getAppId();
							// Case 18 applies the case 17 update to each non-null bean in the list
							// and collects copies for the queue.
							DbOperationQueue.updateMatching(downloads, fullBeanValues(bean.copy()), fc);
							arr.add(bean.copy());
						}
					}
					result = arr;
					obj = null;
				}
			}
			break;
		case 19:
			if (o instanceof String) {
				String packageName = (String) o;
				if(!TextUtils.isEmpty(packageName)){
					ArrayList signatureconditions = new ArrayList();
					FilterCondition fcsd = new FilterCondition();
					fcsd.fieldName = "pkname";
					fcsd.operator = 1;
					fcsd.value = packageName;

					FilterCondition fcsp = new FilterCondition();
					fcsp.fieldName = "isupgrade";
					fcsp.operator = 1;
					fcsp.value = 1;

					signatureconditions.add(fcsd);
					signatureconditions.add(fcsp);
					// Case 19 clears isupgrade and sets signatureType 0 on entries with the
					// package name and isupgrade 1.
					DbOperationQueue.updateFieldsMatching(downloads,
							signatureValues(0), signatureconditions);
				}
			}
			break;
		default:
			break;
		}
		
		return obj;
	}
	/**
	 * Asks the data source for opCode 0 with opStyle 5 and reads its result at once. A null result
	 * becomes an empty list so that insert's add and addAll have a target. It always returns true.
	 */
	@Override
	protected synchronized boolean isDataValid(){
		dataSource.setRequest(0, null, (short) 5);
		downloads = (ArrayList)dataSource.getResult();
		if (downloads == null) {
			downloads = new ArrayList();
		}
		return true;
	}

	public Object insert(int opCode,Object o){
		Object obj = null;
		switch(opCode){
		
		case 1:
			if (o != null) {
				DownloadAppInfo bean =  (DownloadAppInfo) o;
				bean = bean.copy();
				// Only a positive appId is added to the list. result is still set and the request
				// still enqueued when appId is 0 or less.
				if (bean != null && bean.getAppId() > 0) {
					downloads.add(bean);
				}
				result = bean.copy();
			}
		
			break;
		case 12:
			if (o instanceof ArrayList) {
				ArrayList list = (ArrayList) o;
				if (list != null && list.size() > 0) {
					ArrayList arr = new ArrayList();
					Iterator it = list.iterator();
					while (it.hasNext()) {
						Object temp = it.next();
						
						if (temp != null) {
							DownloadAppInfo bean =  (DownloadAppInfo) temp;
							// Null elements and those with appId 0 or less are left out of both
							// the list and the queued payload.
							if (bean.getAppId() > 0) {
								arr.add(bean.copy());
							}
						}
					}

					if (arr != null && arr.size() > 0) {
						downloads.addAll(arr);
					}

					// If no element qualifies, the queued payload is a copy of an empty list.
					result = DbOperationQueue.copyList(arr);
					obj = null;
				}
			}
			break;
		default:
			break;
		}
		return obj;
	}

	/**
	 * Reads no state and returns null.
	 */
	public Object placeholder(){
		return null;
	}

	/**
	 * Empty; the data is loaded by isDataValid in the constructor instead.
	 */
	@Override
	protected void initialize() {
		
	}

}
