/*
 * Accepts only file names made entirely of ASCII digits, such as "1234" but not "self" or "12a",
 * so /proc listings keep just the pid entries.
 */
package com.alterel.activitymanagerhelper.parser;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Accepts numeric names only, i.e. the pid directories.
 */
final class NumericDirFilter implements FilenameFilter {
    private Pattern pattern;

    public NumericDirFilter() {
        this.pattern = Pattern.compile("^[0-9]+$");
    }

    @Override
    public final boolean accept(File file, String s) {
        return pattern.matcher(s).matches();
    }
}
