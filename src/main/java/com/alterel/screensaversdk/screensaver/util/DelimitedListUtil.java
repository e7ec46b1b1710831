package com.alterel.screensaversdk.screensaver.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list as one string: entries joined by a delimiter.
 */
public class DelimitedListUtil {

    /**
     * An empty or null string gives an empty list; empty entries are dropped.
     */
    public static List split(String joined, String delimiter) {
        List list = new ArrayList();
        if (TextUtils.isEmpty(joined)) {
            return list;
        }
        // The delimiter is quoted, so characters such as '|' or '.' split literally. split drops
        // trailing empty entries and the check below drops inner ones, so an empty entry does not
        // survive join then split.
        for (String item : joined.split(java.util.regex.Pattern.quote(delimiter))) {
            if (!TextUtils.isEmpty(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * A null list gives "".
     */
    public static String join(List list, String delimiter) {
        if (list == null) {
            return "";
        }
        return TextUtils.join(delimiter, list);
    }
}
