/*
 * Opens the download database through one lazily built, process-wide helper and hands table
 * creation and version upgrades to DownloadModel. Callers obtain it with getInstance;
 * releaseInstance closes it and clears the slot so that the next getInstance builds a fresh
 * helper. Two private helpers support column checks. getUpgradeColumnMap lists the later-added
 * columns, each marked false, and checkTableColumns flips an entry to true when its name appears
 * in the table's stored CREATE statement.
 */
package com.drarivik.krcmd.download.db;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drarivik.krcmd.download.application.DownloadSdk;
import com.drarivik.krcmd.util.LogUtil2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 下载数据库 SQLiteOpenHelper
 */
@SuppressLint("Override")
public class DownloadDbHelper extends SQLiteOpenHelper
{
    private static final String TAG = "RcmdSDKDbHelper";

    /**
     * Passed to SQLiteOpenHelper, which calls onCreate for a new file and onUpgrade or onDowngrade
     * when the stored version differs from this value.
     */
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "shoujikongDownload.db";
    private static DownloadDbHelper instance = null;
    

    /**
     * Declares the marketdownloadingapplist table that DownloadingAppModel reads and writes; id
     * auto-increments, while appid holds the application id that the model's where clauses match
     * on.
     */
    String CREATE_TABLE_SQL = "create table if not exists marketdownloadingapplist(" + 
    		"id INTEGER primary key AUTOINCREMENT," + 
    		"appid INTEGER," + 
    		"appname VARCHAR,"+ 
    		"apppackage_name VARCHAR,"+ 
    		"appdownloadurl VARCHAR,"+ 
    		"downloadedsize INTEGER,"+ 
    		"apptempfilelocalpath VARCHAR," + 
    		"progressnum INTEGER," + 
    		"appsize INTEGER," + 
    		"patch_size INTEGER," +
    		"appstate INTEGER," + 
    		"applogourl VARCHAR," + 
    		"appisupgrade INTEGER," + 
            "appversionname VARCHAR," +
            "appvercode INTEGER," +
            "appsignature VARCHAR," +
            "signature_type INTEGER," +
            "marketname VARCHAR," +
            "download_success_time INTEGER," +
            "marketapp_id INTEGER)";
    
    private DownloadDbHelper()
    {
        super(DownloadSdk.appContext, DB_NAME, null, DB_VERSION);
    }

    /**
     * Lazy singleton guarded by the class lock; DownloadSdk.appContext must be set before the first
     * call.
     */
    public static DownloadDbHelper getInstance()
    {
        synchronized (DownloadDbHelper.class)
        {
            if (instance == null)
                instance = new DownloadDbHelper();
            return instance;
        }
    }

    /**
     * 扫描所有的表字段
     * 
     * @param db
     *            数据库
     * @param tableName
     *            表名
     * @param fields
     *            是否存在表字段，无需初始
     */
    private void checkTableColumns(SQLiteDatabase db, String tableName, Map fields)
    {
        // Requires a non-empty map and an open database; otherwise the map is left untouched.
        if (fields != null && fields.size() > 0 && db != null && db.isOpen())
        {
            StringBuilder builder = new StringBuilder();
            builder.append("Select sql From sqlite_master Where name = '");
            builder.append(tableName);
            builder.append("' and type = 'table'");

            Cursor cursor = null;
            try
            {
                cursor = db.rawQuery(builder.toString(), null);
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst())
                {
                    int idx = cursor.getColumnIndex("sql");
                    String sql = cursor.getString(idx);
                    if (sql != null && sql.length() > 0)
                    {
                        Iterator it = fields.keySet().iterator();
                        while (it.hasNext())
                        {
                            String key = (String) it.next();
                            // indexOf is a substring test on the whole CREATE text, so a key found
                            // only inside a longer column name still counts as present; exceptions
                            // are logged, and the map keeps whatever was already set.
                            if (sql.indexOf(key) >= 0)
                                fields.put(key, true);
                        }
                    }
                }

            }
            catch (Exception e)
            {
                LogUtil2.error(TAG, e.getMessage() + "");
            }
            finally
            {
                if (cursor != null)
                    cursor.close();
            }
        }
    }

    /**
     * Rcmd 的模块信息扩展
     * 
     * @return
     */
    private Map getUpgradeColumnMap()
    {
        // Every entry starts false so that checkTableColumns can set true only for columns it
        // finds; a key still false afterwards is absent from the table definition.
        Map fields = new HashMap();
        fields.put("applogourl", false);
        fields.put("appisupgrade", false);
        fields.put("appversionname", false);
        fields.put("appvercode", false);
        fields.put("appsignature", false);
        fields.put("signature_type", false);
        fields.put("marketname", false);
        fields.put("patch_size", false);
        fields.put("download_success_time", false);
        fields.put("marketapp_id", false);
        return fields;
    }

    public void releaseInstance()
    {
        // Closes the shared helper's database and clears the static reference, so a later
        // getInstance constructs a new helper.
        if (instance != null)
        {
            instance.close();
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {
    	DownloadModel.createTable(sqLiteDatabase);
        LogUtil2.info(TAG, "Rcmd SDK database oncreate!");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Only logs; overriding this keeps SQLiteOpenHelper from throwing its default exception
        // when the file's version is newer than DB_VERSION.
        LogUtil2.info(TAG, "Rcmd SDK database onDowngrade! onDowngrade from " + oldVersion + " to " + newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        LogUtil2.info(TAG, "Rcmd SDK database onUpgrade ok!");
        // Schema changes for the version step are delegated to DownloadModel.upgradeTable, with
        // both the old and new version numbers.
        DownloadModel.upgradeTable(db,oldVersion,newVersion);
    }
}
