/*
 * Returns the weather cache file's text, reading it in 1024-byte chunks into memory; both methods
 * lock on the class, so reads are serialized.
 */
package com.obsarel.weather.internal.logic;

import com.obsarel.weather.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class CacheReader {

	public synchronized static String readCache() {

		File file = WeatherRequestManager.getCacheFile();
		if (file.exists()) {
			return readFile(file);
		} else {
			// A missing file gives an empty string; a read failure inside readFile gives null
			// instead.
			return "";
		}
	}

	private synchronized static String readFile(File file) {

		FileInputStream fileInputStream = null;
		ByteArrayOutputStream outputStream = null;
		String content = null;
		try {
			byte buffer[] = new byte[1024];
			fileInputStream = new FileInputStream(file);
			outputStream = new ByteArrayOutputStream();

			int read;
			while ((read = fileInputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, read);
			}
			// Bytes are decoded with the platform's default charset.
			content = outputStream.toString();
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			IoUtils.closeQuietly(fileInputStream);
			IoUtils.closeQuietly(outputStream);
		}
		return content;
	}
}
