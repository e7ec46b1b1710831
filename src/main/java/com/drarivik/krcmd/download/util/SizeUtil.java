package com.drarivik.krcmd.download.util;

public class SizeUtil {
	private static final double BYTES_PER_MB = 1024 * 1024;

	public static double toMb(long bytes) {
		return bytes / BYTES_PER_MB;
	}
}
