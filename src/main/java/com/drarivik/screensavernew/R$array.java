package com.drarivik.screensavernew;

/**
 * Resource IDs for array resources. This group uses type byte 0x0c, as the value below shows.
 */
public final class R$array {
	/**
	 * Entry 0 of the array type: 0x7f0c0000 splits into package 0x7f, type 0x0c and index 0x0000.
	 */
	public static final int wind_speed_unit=0x7f0c0000;
}
