/*
 * Filename filter that accepts names beginning with the given prefix, whatever the directory; used
 * by listCrashFiles.
 */
package com.cmcm.common.dump;

import java.io.File;
import java.io.FilenameFilter;

class PrefixFilter implements FilenameFilter
{

    public boolean accept(File file, String s)
    {
        return s.startsWith(prefix);
    }

    final String prefix;
    final CrashHandler handler;

    PrefixFilter(CrashHandler crashhandler, String s)
    {
        handler = crashhandler;
        prefix = s;
    }
}
