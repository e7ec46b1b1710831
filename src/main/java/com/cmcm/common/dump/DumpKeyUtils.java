package com.cmcm.common.dump;

import java.util.zip.CRC32;

public class DumpKeyUtils {
	/**
	 * CRC32 of the exception class names and stack frames along the cause chain, messages left out,
	 * so crashes at the same place share one key.
	 */
	public static String computeDumpKey(Throwable e) {
		StringBuilder sb = new StringBuilder();
		Throwable ex = e;
		while (ex != null) {
			sb.append(ex.getClass().getName()).append('\n');
			for (StackTraceElement element : ex.getStackTrace()) {
				sb.append(element.toString()).append('\n');
			}
			ex = ex.getCause();
		}
		CRC32 crc = new CRC32();
		// getBytes uses the platform charset. The key is the unsigned 32-bit CRC in decimal, from
		// 0 to 4294967295.
		crc.update(sb.toString().getBytes());
		return Long.toString(crc.getValue());
	}
}
