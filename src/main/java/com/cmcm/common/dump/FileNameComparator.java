/*
 * Orders File objects by name, ascending; CrashHandler uses it to sort files before deleting the
 * oldest beyond three.
 */
package com.cmcm.common.dump;

import java.io.File;

class FileNameComparator implements java.util.Comparator
{

    public int compareByName(File f1, File f2)
    {
        return f1.getName().compareTo(f2.getName());
    }

    public int compare(Object obj, Object obj1)
    {
        return compareByName((File)obj, (File)obj1);
    }

    final CrashHandler handler;

    FileNameComparator(CrashHandler crashhandler)
    {
        handler = crashhandler;
    }
}
