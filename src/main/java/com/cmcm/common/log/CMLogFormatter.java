/*
 * Formats each record from CMLog's file handler as a timestamp and message, leaving out level and
 * logger name.
 */
package com.cmcm.common.log;

import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

class CMLogFormatter extends SimpleFormatter {
    CMLogFormatter() {
    }

    @Override
    public synchronized String format(LogRecord record) {
        return String.format("%s : %s\n", new Object[]{CMLog.timeFormat.format(Long.valueOf(record.getMillis())), record.getMessage()});
    }
}
