/*
 * Base class for appenders that write timestamped lines to two rotating files. open picks the
 * first of prefix_1 and prefix_2 that is absent or under 512 KB. When both are full, it deletes
 * the first, renames the second to the first and appends to a new second. write formats the date,
 * level name, message and tag and flushes after each line. close releases the stream, so the next
 * open chooses a file again.
 */
package com.talvelor.log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

public abstract class FileLogAppender extends LogAppender
{
  /**
   * Null until open succeeds and again after close; while it is null, write drops messages.
   */
  private OutputStream stream = null;
  protected String logDir = null;
  
  private String filePrefix;
  
  private FileLogAppender(LogConfig config)
  {
    setLevel(2000);
    String str = config.getLogFilePrefix();
    // An empty config prefix becomes android_log. Example: the prefix "charging_widget_log" gives
    // the files charging_widget_log_1 and charging_widget_log_2.
    if (str.length() == 0) {
      str = "android_log";
    }
    this.filePrefix = (str + "_");
  }

  /**
   * Package-visible constructor used by the singleton subclasses; the byte argument is ignored.
   */
  FileLogAppender(LogConfig config, byte unused)
  {
    this(config);
  }
  
  @Override
  public final void write(int level, String tag, String msg)
  {
    try {
        if ((this.stream == null) || (level < getLevel())) {
          return;
        }
      OutputStream os = this.stream;
      try
      {
      	// The writer is flushed but not closed, because closing it would also close the shared
      	// stream needed by later writes.
      	PrintWriter pw = new PrintWriter(os);
  	    StringBuffer sb = new StringBuffer();
  	    sb.append(Logger2.formatDate(0L));
  	    sb.append(" [");
  	    // Only exactly 3000 prints ERROR and exactly 2000 prints INFO; any other level prints
  	    // DEBUG.
  	    if (level == 3000) {
  	      sb.append("ERROR");
  	    } else if (level == 2000) {
  	      sb.append("INFO");
  	    } else {
  	      sb.append("DEBUG");
  	    }
  	    sb.append(" ] ").append(msg).append(" [ ").append(tag).append(" ] ").append("\r");
  	    pw.println(sb.toString());
  	    pw.flush();
      } catch (Exception e) {
      } catch(Error er){
      	
      }
	     this.stream.flush();
      
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public String getLogDir()
  {
    return this.logDir;
  }
  
  public final void setLogDir(String paramString) {
    this.logDir = paramString;
  }
  
  @Override
  public final boolean open()
  {
    int i = 1;
    try {
      File sFile = null;
      //判断目录是否存在
      if(getLogDir() != null){
          // Creates the directory tree if it is missing; if that fails, no file is chosen and open
          // returns false.
          File file = new File(getLogDir());
          if(!file.exists()){
            file.mkdirs();
          }
          if(file.exists()){
            //按照序号遍历 log 日志，取第一个不存在或小于 512kb 的文件
        	  i = 1;
        	  while(i<=2*1){
        		  // Example: if prefix_1 is 600 KB and prefix_2 does not exist, prefix_2 is chosen
        		  // with i at 2.
        		  File nums = new File(getLogDir(),this.filePrefix + i);
        		  //log 不存在或者存在大小小于   512kb 都可以
	              if(((!nums.exists()) 
	                		|| (nums.exists() && nums.length() < 524288))){
	                	//获取该序号的目录文件
	                	sFile = nums;
	                	break;
                }
                i++;
        	  }
        	  //超过序号2后，循环覆盖
              if(i>2*1){
	                // Rotation when both files are full: prefix_1 is deleted and prefix_2 is
	                // renamed to prefix_1, freeing the name prefix_2 for the new stream.
	                for(int m = 1;m <= 2*1 ;m++){
	                  File numf = new File(getLogDir(),this.filePrefix +m);
	                  if(m==1){
	                    numf.delete();
	                  }else{
	                    numf.renameTo(new File(getLogDir(),this.filePrefix + (m-1)));
	                  }
	                }
	              sFile = new File(getLogDir(),this.filePrefix+"2");
	          }
            }
      }
      boolean hasDirectory = (sFile != null) ;
      if (hasDirectory) {
        // An already open stream is kept, so calling open twice does not switch files.
        if (this.stream == null) {
          // Opens in append mode, so a reused file under the size limit keeps its earlier lines.
          this.stream = new FileOutputStream(sFile, true);
        }
        return true;
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    return false;
  }
  
  @Override
  public final void close()
  {
    if (this.stream != null) {
      try {
        // The field is cleared only after a successful close, so a failed close leaves the stream
        // set.
        this.stream.close();
        this.stream = null;
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
