/*
 * Parses ANR trace records: readRecord finds the next dashed header line containing pid and pairs
 * it with the line after it, leaving the reader just past that pair; getTimestamp reads the time
 * from the header and matchesPackage reads the package from the second line.
 */
package com.cmcm.common.dump;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * anr 信息
 *
 */
class AnrRecord {

	final String header;
	final String body;

	private AnrRecord(String header, String body) {
		this.header = header;
		this.body = body;
	}
	
	static AnrRecord readRecord(BufferedReader in) throws IOException {
		String header = null;
		while (true) {
			String line = in.readLine();
			if (line == null) {
				break;
			}
			if (line.startsWith("-----") && line.contains("pid")) {
				header = line;
				break;
			}
		}
		String body = header != null ? in.readLine() : null;

		return header != null && body != null ? new AnrRecord(header, body) : null;
	}
	
	/**
	 * 获取时间，/data/anr 目录下的format trace 文件
	 */
	long getTimestamp() {
		long timestamp = 0;

		int startIndex = header.indexOf("at");
		if (startIndex != -1) {
			// Text between "at" and the next "-----" is parsed in the default time zone; a parse
			// failure leaves the result 0.
			String timestampStr = header.substring(startIndex + 2, header.indexOf("-----", startIndex + 2)).trim();
			// yyyy-MM-dd HH:mm:ss
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
			try {
				Date date = sdf.parse(timestampStr);
				timestamp = date.getTime();
			} catch (ParseException e) {
			}
		}
		return timestamp;
	}

	boolean matchesPackage(String packageName) {
		boolean matches = false;
		int startIndex = body.indexOf(':');
		if (startIndex != -1) {
			String bodyPackageName = body.substring(startIndex + 1).trim();					
			if (bodyPackageName.startsWith(packageName)) {
				int l1 = bodyPackageName.length();
				int l2 = packageName.length();
				// Whole-name match: for "com.foo", a body of "com.foo" or "com.foo 123" matches,
				// while "com.foo.bar" or "com.foo:x" fails because the next character is not
				// whitespace.
				if (l1 == l2 || l1 > l2 && Character.isWhitespace(bodyPackageName.codePointAt(l2))) {
					matches = true;
				}
			}
		}
		return matches;
	}
}
