/*
 * A plain holder with get and set pairs. FileCache fills in the data, table name and public string
 * before handing it to ReportStore.send.
 */
package com.cmcm.support.report;

/**
 * One encoded report: its bytes, table name and the public string it was encoded with.
 */
public class ReportResult {

    private byte[] data = null;
    private String tableName = null;
    private String publicString = null;
    private String extra = null;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        // The array is stored as given, so later writes to it change this report.
        this.data = data;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getPublicString() {
        return publicString;
    }

    public void setPublicString(String publicString) {
        this.publicString = publicString;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
