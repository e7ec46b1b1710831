/*
 * Sends one file as a multipart/form-data POST to the given URL and reports whether the server
 * accepted it. The body has one part, named filename, that holds the raw file bytes, and the reply
 * is judged by its first line alone. Any exception, including the 10-second connect or read
 * timeouts, gives false.
 */
package com.cmcm.common.dump;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUploader {
	public static boolean uploadFile(String dumpName, String addr, File cpFile) {
		boolean ret = false;
		final String BOUNDARY = "7d51e5840296";
		try {
			int count;
			byte[] buffer = new byte[1024];

			URL url = new URL(addr);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Content-Type",
					"multipart/form-data; boundary=" + BOUNDARY);
			conn.setRequestProperty("User-Agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; .NET CLR 1.1.4322;");

			DataOutputStream output = new DataOutputStream(
					conn.getOutputStream());
			// The part header lines and the closing --boundary-- line must use CRLF and the same
			// BOUNDARY as the Content-Type header, or the server cannot split the body into parts.
			output.writeBytes("--" + BOUNDARY + "\r\n");
			output.writeBytes("Content-Disposition: form-data; name=\"filename\"; filename=\"" + dumpName + "\"\r\n");
			output.writeBytes("\r\n");
			output.flush();

			FileInputStream input = new FileInputStream(cpFile);
			while ((count = input.read(buffer, 0, 1024)) > 0) {
				output.write(buffer, 0, count);
			}
			input.close();

			output.writeBytes("\r\n");
			output.writeBytes("--" + BOUNDARY + "--" + "\r\n");
			output.flush();
			output.close();

			DataInputStream inStream = new DataInputStream(
					conn.getInputStream());
			String str;
			// Success means the first response line trims to exactly "0"; an empty body or any
			// other text yields false.
			if ((str = inStream.readLine()) != null) {
				ret = str.trim().equals("0");
			}
			inStream.close();

		} catch (Exception e) {
			ret = false;
			e.printStackTrace();
		}
		return ret;
	}
}
