/*
 * Reads and writes download records in the marketdownloadingapplist table, choosing the SQL by the
 * request id and using the request data as its argument. openCursor runs the query for each query
 * op, and parseCursor turns the rows into DownloadAppInfo objects, either as a list or as the
 * first row only. loadList handles deletes, loadCount handles updates and state changes, and
 * loadAll handles inserts. Each op checks the runtime type of the data (Integer, String, ArrayList
 * or DownloadAppInfo) and does nothing on a mismatch. The per-row batch ops (cancel, update,
 * insert) run inside a transaction that is rolled back when any row throws.
 */
package com.drarivik.krcmd.download.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.drarivik.krcmd.download.logic.bean.AppReportItem;
import com.drarivik.krcmd.download.logic.bean.DownloadAppInfo;
import com.drarivik.krcmd.util.LogUtil2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * <PRE>
 * 下载数据Model
 * </PRE>
 */
public class DownloadingAppModel extends DbOperation 
{
    /**
     * Request ids dispatched by the switch statements below; each id is handled by only one of
     * openCursor, loadList, loadCount or loadAll, with parseCursor pairing with openCursor for
     * queries.
     */
    public static final int OP_QUERY_ALL 				= 0;
    public static final int OP_INSERT_APP  				= 1;
    public static final int OP_UPDATE_APP  				= 2;
    public static final int OP_DELETE_BY_ID				= 3;
    public static final int OP_QUERY_BY_ID 				= 4;
    public static final int OP_RESET_STATE 				= 6;
    public static final int OP_RESET_ALL_STATE 			= 7;
    public static final int OP_CANCEL_BATCH 			= 8;
    public static final int OP_QUERY_INSTALLED_BY_PACKAGE 	= 10;
    public static final int OP_MARK_INSTALLED 			= 11;
    public static final int OP_INSERT_BATCH 			= 12;
    public static final int OP_DELETE_INSTALLED_BY_PACKAGE= 13;
    public static final int OP_DELETE_BATCH 			= 14;
    public static final int OP_SET_BATCH_PENDING 		= 15;
    public static final int OP_QUERY_ACTIVE 			= 16;
    public static final int OP_UPDATE_APP_CONTENT 		= 17;
    public static final int OP_UPDATE_BATCH 			= 18;
    public static final int OP_RESET_SIGNATURE 			= 19;
    public static final int OP_QUERY_SUCCESS_LIST 		= 20;
    public static final int OP_QUERY_BY_PACKAGE 		= 21;
    
    public static final String TABLE_NAME = "marketdownloadingapplist";

    private static final String TAG = DownloadingAppModel.class.getSimpleName();

    /**
     * Keeps the cursor from the latest query; openCursor returns this field rather than a local.
     */
    private Cursor cursor = null;

    @Override
    public Cursor openCursor(SQLiteDatabase sqLiteDatabase) 
    {
        // Which query runs depends only on the request id; any value taken from getData is passed
        // as a bind argument rather than spliced into the SQL.
        switch(getRequestId())
        {
            case OP_QUERY_ALL:
            	// All records, newest download_success_time first; every query in this switch uses
            	// the full AppColumnNames.COLUMNS projection.
            	cursor = sqLiteDatabase.query(TABLE_NAME,AppColumnNames.COLUMNS,null, null,null,null,"download_success_time desc");
                break;
            case OP_QUERY_SUCCESS_LIST:
            	//查询状态为2的应用
            	cursor = sqLiteDatabase.query(TABLE_NAME, AppColumnNames.COLUMNS, 
                		"appstate=?",new String[]{"2"}, null, null,
            			"download_success_time desc");
            	break;
            case OP_QUERY_BY_PACKAGE:
            	Object packageSource = getData();
            	if(packageSource instanceof String)
	            {
            		String packageName = (String)packageSource;
            		// Matches every state for the package, newest first; parseCursor keeps only
            		// the first row, so the most recent record wins.
            		cursor = sqLiteDatabase.query(TABLE_NAME, AppColumnNames.COLUMNS, 
                    		"apppackage_name=?",new String[]{packageName}, null, null,
            				"download_success_time desc");
	            }
            	break;
            case OP_QUERY_BY_ID:
	           Object o = getData();
	           if(o instanceof Integer)
	           {
		            Integer id = (Integer)o;
		            // Zero, negative or non-Integer ids open no query.
		            if (id != null && id > 0)
		            	cursor = sqLiteDatabase.query(TABLE_NAME, AppColumnNames.COLUMNS, "appid=?", new String[]{id+""}, null, null, null);
	           }
	            break;
            case OP_QUERY_INSTALLED_BY_PACKAGE:
            	//按包名查询状态为3的应用
            	Object oo = getData();
            	if(oo instanceof String)
            	{
            		String packageName = (String)oo;
            		// Only state 3 rows for the package; with the newest-first order, the
            		// single-row parse returns the latest one.
            		cursor = sqLiteDatabase.query(TABLE_NAME, AppColumnNames.COLUMNS, 
            				"apppackage_name=? and appstate=3",
                    		new String[]{packageName}, null, null, 
                    		"download_success_time desc");
            	}
            	break;
            case OP_QUERY_ACTIVE:
            	//查询状态为1或-3的应用
            	cursor = sqLiteDatabase.query(TABLE_NAME, AppColumnNames.COLUMNS, 
            			"appstate=? or appstate = ?",
            			new String[]{"1","-3"}, null, null, 
                		"download_success_time desc");
                break;
			default:
				break;
        }
        return cursor;
    }

    @Override
    public Object parseCursor(Cursor cursor) 
    {
        Object result = null;
        switch (getRequestId())
        {
            case OP_QUERY_ALL:
            case OP_QUERY_ACTIVE:
            case OP_QUERY_SUCCESS_LIST:
                // List ops get an ArrayList of every row; single-record ops get one
                // DownloadAppInfo or null.
                result = parseCursor(cursor, true);
                break;
            case OP_QUERY_BY_PACKAGE:
            case OP_QUERY_BY_ID:
            case OP_QUERY_INSTALLED_BY_PACKAGE:
                result = parseCursor(cursor, false);
                break;
            default:
            	break;
        }
        return result;
    }

    private Object parseCursor(Cursor cursor, boolean isList) 
    {
    	// An empty or null cursor yields null rather than an empty list.
    	if(cursor != null && cursor.getCount() > 0)
    	{
	    	DownloadAppInfo item = null;
	        Object result = null;
	        ArrayList<DownloadAppInfo> resultList = null;
	        if(isList)
	        {
	        	resultList = new ArrayList<DownloadAppInfo>();
	        	result = resultList;
	        }
	        
            // Column indexes are looked up once, before the loop, and reused for every row.
            int appid_index = cursor.getColumnIndex("appid");
            int appname_index = cursor.getColumnIndex("appname");
            // This index belongs to apppackage_name and is read as the package name below.
            int appsize_index = cursor.getColumnIndex("apppackage_name");
            int appdownloadurl_index = cursor.getColumnIndex("appdownloadurl");
            int downloadedsize_index = cursor.getColumnIndex("downloadedsize");
            int progressnum_index = cursor.getColumnIndex("progressnum");
            int totalsize_index = cursor.getColumnIndex("appsize");
            int patch_size_index = cursor.getColumnIndex("patch_size");
            int download_state_index = cursor.getColumnIndex("appstate");
            int appisupgrade_index = cursor.getColumnIndex("appisupgrade");
            int applogourl_index = cursor.getColumnIndex("applogourl");
            int version_name_index = cursor.getColumnIndex("appversionname");
            int version_code_index = cursor.getColumnIndex("appvercode");
            int sign_index = cursor.getColumnIndex("appsignature");
            int sign_type_index = cursor.getColumnIndex("signature_type");
            int market_name_index = cursor.getColumnIndex("marketname");
            int market_app_id_index= cursor.getColumnIndex("marketapp_id");
            int successTime_index = cursor.getColumnIndex("download_success_time");
            int app_tmp_file_path_index = cursor.getColumnIndex("apptempfilelocalpath");
            int app_reported_begin_index = cursor.getColumnIndex("reported_begin");
            int app_head_length_index = cursor.getColumnIndex("head_length");
            
            // The first moveToNext lands on row one because a fresh cursor sits before the first
            // row.
            while(cursor.moveToNext())
            {
            	item = new DownloadAppInfo();
                int appid = cursor.getInt(appid_index);
                String appname = cursor.getString(appname_index);
                long downloadedSize = cursor.getLong(downloadedsize_index);
                int progressNum = cursor.getInt(progressnum_index);
                String downloadUrl = cursor.getString(appdownloadurl_index);
                long totalSize = cursor.getLong(totalsize_index);
                long patch_size = cursor.getLong(patch_size_index);
                int downloadState = cursor.getInt(download_state_index);
                String appPackageName = cursor.getString(appsize_index);
                int appIsUpgrade = cursor.getInt(appisupgrade_index);
                String app_logo_url = cursor.getString(applogourl_index);
                
                item.setAppId(appid);
                item.setAppName(appname);
                item.setDownloadUrl(downloadUrl);
                item.setDownloadStatus(downloadState);
                item.setDownloadedSize(downloadedSize);
                item.setAppSize(totalSize);
                item.setProgress(progressNum);
                item.setPackageName(appPackageName);
                item.setIsUpgrade(appIsUpgrade);
                item.setLogoUrl(app_logo_url);
                item.setPatchSize(patch_size);
                item.setVersionName(cursor.getString(version_name_index));
                item.setVersionCode(cursor.getLong(version_code_index));
                item.setSignature(cursor.getString(sign_index));
                item.setSignatureType(cursor.getInt(sign_type_index));
                item.setMarketName(cursor.getString(market_name_index));
                item.setMarketAppId(cursor.getInt(market_app_id_index));
                item.setDownloadSuccessTime(cursor.getLong(successTime_index));
                
                item.setHeadLength(cursor.getLong(app_head_length_index));
                item.setTempFilePath(cursor.getInt(app_tmp_file_path_index));
                item.setReportedBegin(cursor.getInt(app_reported_begin_index));
                // In single mode the loop stops after the first row, so with the query's
                // newest-first ordering the latest record is returned.
                if(isList)
                	resultList.add(item);
                else
                	break;
            }
            if(isList)
            	return resultList;
            else
            	return item;
    	}
        return null;
    }

    @Override
    public Object copyData(SQLiteDatabase oldSQLiteDatabase, SQLiteDatabase newSQLiteDatabase)
    {
        return null;
    }

    @Override
    public Object loadList(SQLiteDatabase sqLiteDatabase) 
    {
        // Delete ops; only the single-id and package deletes report a count, and every other path
        // returns null.
        switch(getRequestId())
        {
            case OP_DELETE_BY_ID:{
            	// Deletes by appid and returns the number of rows removed, boxed as an Integer; a
            	// missing or non-positive id falls through to null.
            	Object appId = getData();
            	if(appId instanceof Integer)
            	{
            		Integer id = (Integer)appId;
            		if(id != null && id > 0)
            			return sqLiteDatabase.delete(TABLE_NAME, "appid=?", new String[]{id+""});
            	}
            	break;
            }
            case OP_DELETE_INSTALLED_BY_PACKAGE:
            {
            	//按包名删除状态为3的记录
            	Object object_t = this.getData();
	           	if(object_t instanceof String)
	           	{
	           		String packageName = (String)object_t;
	           		// Removes only state 3 rows for the package and returns the deleted row count.
	           		if(packageName != null)
	           			return sqLiteDatabase.delete(TABLE_NAME, 
		                		"apppackage_name=? and appstate=3", 
		                		new String[]{packageName});
	           	}
	           	break;
            }
            case OP_DELETE_BATCH:
            {
            	//按appid批量删除
            	Object batchObject = getData();
            	if(batchObject instanceof ArrayList)
	           	{	
            		ArrayList<AppReportItem> appItems = (ArrayList<AppReportItem>)batchObject;
            		if(appItems != null && appItems.size()>=1)
            		{
            			// Builds an IN list from the items' app ids; for example, ids 5 and 9 give
            			// (5,9), and deleteCharAt drops the trailing comma. execSQL reports no
            			// affected count, so this case yields null.
            			StringBuilder builder = new StringBuilder();
	            		builder.append("(");
	            		
	            		for(AppReportItem appReportItem:appItems)
	            		{
	            			if(appReportItem != null)
	            				builder.append(appReportItem.getAppId()).append(",");
	            		}
	            		builder.deleteCharAt(builder.length()-1).append(")");
	            		sqLiteDatabase.execSQL("delete from " + TABLE_NAME + " where appid in " + builder);
	            	}
	           	}
            	break;
            }
            default:
            	break;
        }
        return null;
    }

    @Override
    public Object loadCount(SQLiteDatabase sqLiteDatabase) 
    {
    	switch(getRequestId())
        {
            case OP_UPDATE_APP:
            {
            	Object o = getData();
            	if(o instanceof DownloadAppInfo)
            	{
            		DownloadAppInfo item = (DownloadAppInfo)o;
            		if(item != null)
	                {
	                	// Only the progress fields chosen by toUpdateValues are written, matched
	                	// by appid; columns that method skips keep their stored values.
	                	String where = "appid=" + item.getAppId();
	                	sqLiteDatabase.update(TABLE_NAME, toUpdateValues(item), where, null);
	                }
            	}
                break;
            }
            case OP_SET_BATCH_PENDING:
            {
            	//按appid批量将状态设为1
            	Object o = getData();
            	if(o instanceof ArrayList)
            	{
            		ArrayList<AppReportItem> appItems = (ArrayList<AppReportItem>)o;
            		if(appItems != null && appItems.size() >= 1)
            		{
		            	StringBuilder builder = new StringBuilder();
		        		builder.append("(");
		        		
		        		for(AppReportItem appReportItem:appItems)
		        		{
		        			if(appReportItem != null)
		        				builder.append(appReportItem.getAppId()).append(",");
		        		}
		        		// Same IN list as the batch delete: ids 3 and 7 become (3,7), and every
		        		// listed row gets appstate 1 in one statement.
		        		builder.deleteCharAt(builder.length()-1).append(")");
		        		sqLiteDatabase.execSQL("UPDATE "+TABLE_NAME +" set appstate=1" + 
		        				" where appid in " + builder);
            		}
            	}
            	break;
            }
            case OP_CANCEL_BATCH:
            {
            	//在一个事务中把列表中各应用的状态设为-1
            	Object cancelObject = getData();
            	if(cancelObject instanceof ArrayList)
	           	{
            		ArrayList<DownloadAppInfo> datas = (ArrayList<DownloadAppInfo>)cancelObject;
            		if(datas != null && datas.size()>0)
            		{
            			try
            			{
	            			// One ContentValues setting appstate to -1 is reused for each appid;
	            			// an exception skips setTransactionSuccessful, so endTransaction rolls
	            			// back every row of the batch.
	            			sqLiteDatabase.beginTransaction();
	            			ContentValues values = new ContentValues();
	            			values.put("appstate", -1);
	            			
	            			for(DownloadAppInfo appInfo:datas)
	            			{
	            				if(appInfo != null)
	            					sqLiteDatabase.update(TABLE_NAME, values, "appid=?", new String[]{appInfo.getAppId()+""});
	            			}
	            			sqLiteDatabase.setTransactionSuccessful();
            			}
            			catch(Exception ex)
            			{
            			}
            			finally{
            				sqLiteDatabase.endTransaction();
            			}
            		}
            		
	           	}
            	break;
            }
            case OP_RESET_STATE:
	            //将指定appid的状态设为1
	            Object pending_object = getData();
	            if(pending_object instanceof Integer)
	            {
	            	Integer appId = (Integer)pending_object;
	            	// Sets state 1 for one appid; the where text is built from the int value, so
	            	// no bind arguments are needed.
	            	String where = "appid=" + appId.intValue();
	                ContentValues values = new ContentValues();
	                values.put("appstate", 1);
	                sqLiteDatabase.update(TABLE_NAME, values, where, null);
	            }
	            break;
            case OP_RESET_ALL_STATE:
	            // 状态 < 2 且 > -2 的记录，状态设为1
	            ContentValues values0 = new ContentValues();
	            values0.put("appstate", 1);
	            // Both bounds are exclusive: rows in state -1, 0 or 1 become 1, while 2, 3 and
	            // anything at or below -2 (such as -3) are left alone.
	            sqLiteDatabase.update(TABLE_NAME, values0, "appstate < ? and " 
	           	+ "appstate > ?", new String[]{"2","-2"});
	           	break;
            case OP_MARK_INSTALLED:
            {
            	//将该包名下状态为2的记录改为3，并记录完成时间
            	Object installed_object = getData();
            	if(installed_object instanceof String)
            	{
            		String packageName = (String)installed_object;
            		if(!TextUtils.isEmpty(packageName))
            		{
            			ContentValues installed_values = new ContentValues();
            			installed_values.put("appstate", 3);
            			// Only rows still in state 2 move to state 3, stamped with the current
            			// time in milliseconds; a null or empty package name changes nothing.
            			installed_values.put("download_success_time", System.currentTimeMillis());
            			sqLiteDatabase.update(TABLE_NAME, installed_values, "apppackage_name=? and appstate=2", new String[]{packageName});
            		}
            	}
            	break;
            }
			case OP_UPDATE_APP_CONTENT:
			{
            	//按appid更新该应用的全部字段
            	Object up_object = getData();
            	if(up_object instanceof DownloadAppInfo)
	           	{	
            		DownloadAppInfo downloadInfoItem = (DownloadAppInfo)up_object;
            		if(downloadInfoItem != null)
            		{
            			
            			// Matched by appid, unlike OP_UPDATE_APP which touches only progress
            			// fields; marketapp_id is rewritten only when the item's value is
            			// positive.
            			sqLiteDatabase.update(TABLE_NAME, toContentValues(downloadInfoItem), "appid=?", new String[]{downloadInfoItem.getAppId()+""});
	            	}
	           	}
            	break;
			}
			case OP_UPDATE_BATCH:
			{
				Object ss_o = getData();
            	if(ss_o instanceof ArrayList)
            	{
            		ArrayList<DownloadAppInfo> data = (ArrayList<DownloadAppInfo>)ss_o;
            		if(data != null && data.size()>0)
            		{
            			try
            			{
	            			// Each non-null item is updated by appid inside one transaction; a
	            			// failure skips setTransactionSuccessful, so endTransaction discards
	            			// the earlier updates too.
	            			sqLiteDatabase.beginTransaction();
	            			Iterator iterator = data.iterator();
	            			
	                        while (iterator.hasNext())
	                        {
	                        	DownloadAppInfo downloadItem = (DownloadAppInfo)iterator.next();
	                        	if(downloadItem != null)
	                        	{
	                        		sqLiteDatabase.update(TABLE_NAME, toContentValues(downloadItem), "appid=?", new String[]{downloadItem.getAppId()+""});
	                        	}
	                        }
	                        sqLiteDatabase.setTransactionSuccessful();
            			}
            			catch(Exception e){}
            			finally
            			{
            				sqLiteDatabase.endTransaction();
            			}
            		}
            	}
                break;
            }
            case OP_RESET_SIGNATURE://恢复该包名记录的“是否升级”和“签名类型”
            	Object rs_obj = getData();
            	if(rs_obj instanceof String)
            	{
            		String package_name = (String)rs_obj;
            		if(!TextUtils.isEmpty(package_name))
	            	{
	            		ContentValues rs_content = new ContentValues();
	            		rs_content.put("signature_type",0);
	            		rs_content.put("appisupgrade",0);
	            		// Only rows still flagged appisupgrade=1 are touched; both that flag and
	            		// signature_type go back to 0.
	            		sqLiteDatabase.update(TABLE_NAME, rs_content, "apppackage_name=? and appisupgrade=1", new String[]{package_name});
	            	}
            	}
            	break;
			default:
				break;
        }
        // Update ops report no row counts; this method always returns null.
        return null;
    }

    @Override
    public Object loadSummary(SQLiteDatabase sqLiteDatabase) 
    {
        return null;
    }

    @Override
    public Object loadAll(SQLiteDatabase sqLiteDatabase)
    {
    	switch(getRequestId())
        {
            case OP_INSERT_APP:
	            Object o_obj = getData();
	            if(o_obj instanceof DownloadAppInfo)
	            {
	            	DownloadAppInfo downloadAppInfo = (DownloadAppInfo)o_obj;
	            	if(downloadAppInfo != null)
		            {
		                // insert returns the new row id, or -1 on failure; the id is only logged,
		                // and the method still returns null.
		                long insert = sqLiteDatabase.insert(TABLE_NAME, null, toContentValues(downloadAppInfo));
		                LogUtil2.info("db","marketdownloadingapplist:INIT_DOWNLOAD_APP:"+insert);
		            }
	            }
            	break;
            case OP_INSERT_BATCH:
            	//批量执行插入操作
            	Object o = getData();
            	if(o instanceof ArrayList)
            	{
            		ArrayList datas = (ArrayList)o;
            		if(datas != null && datas.size()>=1)
            		{
            			try
            			{
	            			sqLiteDatabase.beginTransaction();
	            			Iterator iterator = datas.iterator();
	                        while (iterator.hasNext())
	                        {
	                        	// Elements are cast without a null check; a null or wrong-type
	                        	// element throws inside the try, and the whole batch is rolled
	                        	// back by endTransaction.
	                        	DownloadAppInfo downloadItem = (DownloadAppInfo)iterator.next();
	                            sqLiteDatabase.insert(TABLE_NAME, null, toContentValues(downloadItem));
	                        }
	                        sqLiteDatabase.setTransactionSuccessful();
            			}
            			catch(Exception ex){}
            			finally
            			{
            				sqLiteDatabase.endTransaction();
            			}
            		}
            	}
            	break;
            default:
            	break;
        }
        return null;
    }
    
    /**
     * Maps the stored fields for inserts and full updates; download_success_time is not included,
     * so inserts leave it unset and full updates keep the stored value.
     */
    private ContentValues toContentValues(DownloadAppInfo downloadAppInfo)
    {
		ContentValues values = new ContentValues();
		values.put("appid", downloadAppInfo.getAppId());
        values.put("appname", downloadAppInfo.getAppName());
        values.put("appdownloadurl", downloadAppInfo.getDownloadUrl());
        values.put("downloadedsize", downloadAppInfo.getDownloadedSize());
        values.put("progressnum", downloadAppInfo.getProgress());
        values.put("appsize", downloadAppInfo.getAppSize());
        values.put("patch_size", downloadAppInfo.getPatchSize());
        values.put("appisupgrade", downloadAppInfo.getIsUpgrade());
        values.put("applogourl", downloadAppInfo.getLogoUrl());
        values.put("apppackage_name", downloadAppInfo.getPackageName());
        values.put("appstate", downloadAppInfo.getDownloadStatus());
        
        values.put("appversionname", downloadAppInfo.getVersionName());
        values.put("appvercode", downloadAppInfo.getVersionCode());
        values.put("appsignature", downloadAppInfo.getSignature());
        values.put("signature_type", downloadAppInfo.getSignatureType());
        values.put("marketname", downloadAppInfo.getMarketName());
        values.put("head_length", downloadAppInfo.getHeadLength());
        values.put("apptempfilelocalpath",downloadAppInfo.getTempFilePath());
        // A zero or negative market app id is left out, so an update keeps the stored value and an
        // insert leaves the column unset.
        if(downloadAppInfo.getMarketAppId()>0)
        	values.put("marketapp_id", downloadAppInfo.getMarketAppId());
        values.put("reported_begin", downloadAppInfo.getReportedBegin());
        return values;
	}
    
    private ContentValues toUpdateValues(DownloadAppInfo item)
    {
    	ContentValues values = new ContentValues();
    	values.put("appdownloadurl", item.getDownloadUrl());
    	// head_length and download_success_time are written only when positive, so a zero from the
    	// item never overwrites a stored value; for example, a success time of 0 leaves an earlier
    	// completion time in place.
    	if(item.getHeadLength()>0)
    		values.put("head_length", item.getHeadLength());
    	values.put("downloadedsize", item.getDownloadedSize());
    	values.put("progressnum", item.getProgress());
    	values.put("appstate", item.getDownloadStatus());
    	if(item.getDownloadSuccessTime()>0)
    		values.put("download_success_time", item.getDownloadSuccessTime());
    	values.put("reported_begin", item.getReportedBegin());
    	return values;
    }
}
