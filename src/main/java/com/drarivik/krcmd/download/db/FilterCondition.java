package com.drarivik.krcmd.download.db;

/**
 * One test that DbOperationQueue applies by reflection to a declared field of each cached
 * record: operator 1 equal, 2 greater, 3 less, 4 greater or equal, 5 less or equal, 6 not equal.
 */
public class FilterCondition {
	public String fieldName;
	public int operator;
	public Object value;
}
