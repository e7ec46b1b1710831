/*
 * Base class for one database task: setRequest stores the request and runs it at once, and
 * runQuery opens a database lazily, picks a DbQuery hook by operation code and keeps the hook's
 * return as the result. The readable and writable handles are cached per instance and reopened
 * only when null or closed.
 */
package com.drarivik.krcmd.download.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class DbOperation implements DbQuery{
	
	protected static final String LOG_TAG = "DbAdapter";
	
	public short getOpCode()
	{
		return opCode;
	}
	
	/**
	 * Runs synchronously on the calling thread; DbRequest.execute passes its opType in as
	 * requestId.
	 */
	public void setRequest(int requestId, Object data, short opCode)
	{
		this.requestId = requestId;
		this.data = data;
		this.opCode = opCode;
		runQuery();
	}
	
	protected Object getData()
	{
		return data;
	}
	
	public Object getResult()
	{
		return result;
	}
	
	protected int getRequestId()
	{
		return requestId;
	}
	
	protected synchronized SQLiteDatabase getWritableDatabase2() {
		return DownloadDbHelper.getInstance().getWritableDatabase();
	}
	
	protected synchronized SQLiteDatabase getReadableDatabase2() {
		return DownloadDbHelper.getInstance().getReadableDatabase();
	}
	
	protected synchronized void runQuery()
	{
		Cursor c = null;
		try
		{
			// 操作码 5 走只读库的游标查询，其余走可写库
			if( opCode == 5 )
			{
				// The do-while(false) lets break skip the query when no open database can be
				// obtained.
				do
				{
					if( readableDb == null || !readableDb.isOpen() )
					{			
						readableDb = getReadableDatabase2();
						if( readableDb == null || !readableDb.isOpen() )
						{
							readableDb = null;
							break;
						}
					}
					c = openCursor(readableDb);
					result = parseCursor(c);
				}while( false );
			}
			else
			{
				do
				{
					if( writableDb == null || !writableDb.isOpen() )
					{					
						writableDb = getWritableDatabase2();
						if( writableDb == null || !writableDb.isOpen() )
						{
							writableDb = null;
							break;
						}
					}
					// Codes 4, 1, 3, 6 and 2 map to loadSummary, loadAll, loadCount, copyData and
					// loadList. Any other code, or an exception swallowed below, leaves the
					// previous result in place.
					if( opCode == 4 )
					{
						result = loadSummary(writableDb);
					}
					else if( opCode == 1 )
					{
						result = loadAll(writableDb);						
					}
					else if( opCode == 3 )
					{
						result = loadCount(writableDb);
					}
					else if( opCode == 6 )
					{
						result = copyData(writableDb, writableDb);
					}
					else if( opCode == 2 )
					{
						result = loadList(writableDb);
						
					}
				}while( false );
			}
	    } catch (Exception e) {
	    } finally {
	      if (c != null) {
	        c.close();
	        c = null;
	      }
	      // Request data is released after each run, so getData is meaningful only inside a hook.
	      if( data != null )
	      {
	    	  data = null;
	      }
	    }
	}
	
	
	private short opCode = -1;
	private int requestId;
	private Object data;
	private SQLiteDatabase writableDb = null;
	private SQLiteDatabase readableDb = null;
	private Object result = null;
}
