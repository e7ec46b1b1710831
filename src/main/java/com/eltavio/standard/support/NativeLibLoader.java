/*
 * Loads a native library, falling back through app-private paths when the normal system lookup
 * fails. loadLib first tries System.loadLibrary with the short name. On failure it tries
 * dataDir/lib plus the full file name. If that file is absent, it tries dataDir/files/lib, first
 * extracting the file from the APK when it is missing there. Each path load goes through
 * loadFromPath, which turns an UnsatisfiedLinkError into false. Without a context nothing is
 * attempted and false is returned.
 */
package com.eltavio.standard.support;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.cmcm.support.common.FileUtil;

import java.io.File;

public class NativeLibLoader
{
	private String libName;
	private String fullLibName;
	private Context context;

	public NativeLibLoader(Context ctx, String strLibName, String strFullLibName)
	{
		context = ctx;
		libName = strLibName;
		fullLibName = strFullLibName;
		Log.d("LoadLibHelper", "loadLib, fullLibName:" + strFullLibName);
	}

	private boolean loadFromPath(String path)
	{
		boolean flag = true;
		try
		{
			System.load(path);
		}
		catch (UnsatisfiedLinkError localUnsatisfiedLinkError)
		{
			localUnsatisfiedLinkError.printStackTrace();
			flag = false;
		}
		return flag;
	}

	public boolean loadLib()
	{
		boolean bRet = false;

		if (null == context)
		{
			return bRet;
		}
		
		try
		{
			System.loadLibrary(libName);
			bRet = true;
		}
		catch (UnsatisfiedLinkError e)
		{
			e.printStackTrace();

			String strPath = context.getApplicationInfo().dataDir + "/lib/" + fullLibName;
			File file = new File(strPath);
			if (file.exists())
			{
				bRet = loadFromPath(strPath);
			}
			else
			{
				strPath = context.getApplicationInfo().dataDir + "/files/lib/" + fullLibName;
				file = new File(strPath);
				if (!file.exists())
				{
					Log.w("LoadLibHelper", strPath + " doesn't exist, release the .so file to files/lib folder by manual");
					String apkPath = context.getPackageCodePath();
					String fileName = fullLibName;
					String curABI = Build.CPU_ABI;
					// Only an ABI equal to "x86" picks lib/x86/. Any other value, such as "x86_64"
					// or "arm64-v8a", or a null ABI, picks lib/armeabi/.
					if (curABI != null && curABI.equals("x86"))
					{
						fileName = "lib/x86/" + fileName;
					}
					else
					{
						fileName = "lib/armeabi/" + fileName;
					}

					boolean bExtraSo = FileUtil.extractFromApk(apkPath, fileName, strPath);
					Log.d("LoadLibHelper", "extra <" + fileName + "> from <" + apkPath + "> to <" + strPath + "> success? " + bExtraSo);
				}
				// The load is attempted whether or not extraction succeeded. A missing file then
				// shows up as false from loadFromPath.
				bRet = loadFromPath(strPath);
			}
		}
		Log.d("LoadLibHelper", "loadLib, bRet:" + bRet);
		return bRet;
	}
}
