/*
 * Wraps file-system access behind a lazily created singleton: opening streams, reading whole files
 * or byte ranges, copying, renaming and checking files. The read helpers return null instead of
 * throwing when a file is missing, empty or unreadable. copyFile builds on readFile and
 * openOutputStream.
 */
package com.drarivik.krcmd.download.db;

import android.content.res.Resources;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DbFileManager {
	private DbFileManager()
	{		
	}
	
	private final static String LOG_TAG = "DbPath";
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized DbFileManager getInstance()
	{
		if( sInstance == null )
		{
			sInstance = new DbFileManager();
		}
		return sInstance;
	}
	
	/**
	 * The path needs a parent directory component, because a bare file name gives a null parent
	 * and new File rejects null. A null path returns null rather than a stream.
	 */
	public static OutputStream openOutputStream(String path, boolean append) throws IOException {
		OutputStream d = null;
	    if( path != null )
	    {
	    	File f = new File(path);
	        File parent = new File(f.getParent());
	        parent.mkdirs();
	        // A file that exists but cannot be written is deleted and recreated below. canWrite is
	        // also false for an absent file, and there delete does nothing.
	        if( !f.canWrite() )
	        {
	        	f.delete();
	        }
	        if( !f.exists() )
	        {
	        	f.createNewFile();
	        }
	        f.setLastModified( System.currentTimeMillis() );
	        d = new FileOutputStream( f, append);
	    }
	    return d;
	  }
	
	public InputStream openRawResource(Resources res, int id )
	{
		return res.openRawResource( id );
	}
	
	public InputStream openInputStream(String path) throws FileNotFoundException
	{
		InputStream in = null;
		if( path != null && path.length() > 0 )
		{
			File ff = new File(path);
			if( ff.exists())
			{
				in = new FileInputStream(ff);
			}
		}	
		return in;
	}
	
	public void copyFile(String src, String dest)
	{
		// A missing source fails exists2 and an empty one makes readFile return null, so in both
		// cases dest is not created.
		if( exists2(src) )
		{
			byte[] b = readFile(src);
			if( b != null )
			{
				try
				{
					OutputStream out = openOutputStream(dest, false);
					DataOutputStream data = new DataOutputStream(out);
					data.write( b );
					data.flush();
					out.close();
					data.close();
				}catch(IOException ie)
				{
					ie.printStackTrace();
				}
			}
		}
	}
	
	public byte[] readRange(String path, int index, int size)
	{
		byte[] b = null;
		if( index >= 0 && size >= 0 )
		{
			try
			{
				InputStream in = openInputStream(path);
				if( in != null )
				{
					int total = in.available();
					if( total <= 0 )
					{
						in.close();
					}
					else
					{
						// Clamps the range to the end of the file, e.g. a 100-byte file read with
						// index 90 and size 20 returns 10 bytes.
						if( index + size > total )
						{
							size = total - index;
						}
						in.skip(index);
						byte[] buf = new byte[size];
						in.read(buf , 0, size);
						in.close();
						b = buf;
					}
				}
			}catch(IOException ie)
			{
				
			}
		}
		return b;
	}
	
	public void renameFile(String src, String dest)
	{
		if( src.length() > 0 && dest.length() > 0 )
		{
			File source = new File(src);
			File target = new File(dest);
			source.renameTo( target );
		}
	}
	
	public byte[] readFile(String path) {
		byte[] b = null;
		try
		{
			InputStream in = openInputStream(path);
			if( in != null )
			{
				int total = in.available();
				if( total <= 0 )
				{
					in.close();
				}
				else
				{
					byte[] buf = new byte[total];
					in.read(buf);
					in.close();
					b = buf;
				}
			}
		}catch(IOException ie)
		{
			
		}
		return b;
	}
	
	public boolean exists2(String path)
	{
		// A null path throws here, since length is called on it.
		if(path.length() <= 0) return false;
		return new File(path).exists();
	}
	
	public long fileLength(String path)
	{
		if(path.length() <= 0) return 0;
		return new File(path).length();
	}
	
	private static DbFileManager sInstance = null;
}
