/*
 * Builds one report row: set the table name, add typed key/value fields with the set overloads,
 * then call report to send it.
 */
package com.obsarel.weather.platform;

public interface IInfocReporter {

    void setTableName(String string);

    void set(String key, String value);

    void set(String key, int value);

    void set(String key, byte value);

    void set(String key, long value);

    void set(String key, boolean value);

    void report();

}
