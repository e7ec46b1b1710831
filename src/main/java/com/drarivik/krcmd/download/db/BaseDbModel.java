/*
 * Abstract base for database models: it stores a database name, runs the subclass initialize()
 * hook when a usable name is set, and offers a validity check that swaps in a name before asking
 * the subclass. The serialization and reset hooks inherited from DbModel are no-ops here. A static
 * helper reports which expected columns appear in a table's stored CREATE statement.
 */
package com.drarivik.krcmd.download.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * <PRE>
 * 继承DbModel的基类。
 *       BaseDbModel是对数据库进行基本操作的基类。
 *       通过execute(final int, final Object, final short)方法，根据操作类型的参数对数据库进行对应的操作。
 * </PRE>
 */
public abstract class BaseDbModel extends DbModel
{
   
  public final static String INTERFACE_NAME = "IDatabaseModel";
  /**将数据库名记录 */
  protected String m_dbName = "";
  /**  扩展标记	*/
  protected boolean initialized = false;

  /**
   * 扫描所有的表字段
   * 
   * @param db 数据库
   * @param tableName 表名
   * @param fields 是否存在表字段，无需初始
   */
  static void checkTableColumns(SQLiteDatabase db, String tableName, Map fields){
    // Does nothing unless there is at least one field to look for and the database is open; the
    // map is updated in place and nothing is returned.
    if(fields != null && fields.size() > 0 && db != null && db.isOpen()){
      StringBuilder builder = new StringBuilder();
      builder.append("Select sql From sqlite_master Where name = '");
      builder.append(tableName);
      builder.append("' and type = 'table'");

      Cursor cursor = null;
      try {
        cursor = db.rawQuery(builder.toString(), null);
        if(cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()){
          int idx = cursor.getColumnIndex("sql");
          String sql = cursor.getString(idx);
          if(sql != null && sql.length() > 0){
            Iterator<String> it = fields.keySet().iterator();
            while(it.hasNext()){
              String key = it.next();
              // Plain substring match against the CREATE text, so a key that only occurs inside a
              // longer column name is also marked true; query errors are swallowed and leave the
              // remaining entries as they were.
              if(sql.indexOf(key) >= 0)
                fields.put(key, true);
            }
          }
        }

      }catch(Exception e){
      }finally{
        if(cursor != null)
          cursor.close();
      }
    }
  }

  public void writeTo(final DataOutputStream outputStream){};

  public void readFrom(final DataInputStream inputStream){};

  public void setDbName(final String dbName){
    // A null or empty name is ignored, and initialize() is not called.
    if(dbName != null && dbName.length() > 0){
      m_dbName = dbName;

      initialize();
    }
  }

  protected void setInitialized(boolean b){
    initialized = b;
  }

  /**
   * 是否为有效的Dao
   * 
   * @return
   */
  protected abstract boolean isDataValid();
  public boolean validateWithDbName(final String dbName){
    boolean result = false;
    if(dbName != null && dbName.length() > 0){
      // The stored name is replaced before isDataValid() runs, so the check sees the new name;
      // null or empty input returns false and keeps the old name.
      m_dbName	= dbName;
      result = isDataValid();
    }
    return result;
  }

  /**
   * 初始化数据
   * 
   */
  protected abstract void initialize();

  /**
   * 根据传入操作类型，及参数，进行相关操作
   * 
   * @param oper 操作类型
   * @param par 参与执行oper的参数
   * @param param_infoId 附加的操作信息
   * @return 执行结果
   */
  protected abstract Object execute(final int oper, final Object par, final short param_infoId);



  public void reset(){};

  public boolean isInitialized(){
    return initialized;
  }

}
