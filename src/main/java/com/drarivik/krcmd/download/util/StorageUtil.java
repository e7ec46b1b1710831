package com.drarivik.krcmd.download.util;

/**
 * Room a file takes on storage.
 */
public class StorageUtil {
	private static final long BLOCK_SIZE = 4096;

	/**
	 * The size rounded up to whole 4 KB blocks.
	 */
	public static long getRequiredSpace(long size) {
		return (size + BLOCK_SIZE - 1) / BLOCK_SIZE * BLOCK_SIZE;
	}
}
