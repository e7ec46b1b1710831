/*
 * Hooks that a DbOperation subclass supplies; runQuery picks one by operation code and passes it
 * the open database.
 */
package com.drarivik.krcmd.download.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public interface DbQuery {

	Cursor openCursor(SQLiteDatabase db);
	
	Object parseCursor(Cursor cursor);
	
	Object copyData(SQLiteDatabase rdb, SQLiteDatabase wdb);

	Object loadList(SQLiteDatabase rdb);

	Object loadCount(SQLiteDatabase rdb);

	Object loadAll(SQLiteDatabase rdb);

	Object loadSummary(SQLiteDatabase rdb);
}
