/*
 * Holds one boolean constant, always true, which javac inlines into every reader.
 */
package com.drarivik.krcmd.statistics;

public class StatisticsFlags
{
	public static final boolean ENABLED = true;
}
