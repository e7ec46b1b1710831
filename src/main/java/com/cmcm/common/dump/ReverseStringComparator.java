/*
 * Orders strings descending, so listCrashFiles returns timestamped file names with the newest
 * first; non-String arguments raise ClassCastException.
 */
package com.cmcm.common.dump;

class ReverseStringComparator implements java.util.Comparator
{

    public int compareReverse(String s, String s1)
    {
        return s1.compareTo(s);
    }

    public int compare(Object obj, Object obj1)
    {
        return compareReverse((String)obj, (String)obj1);
    }

    final CrashHandler handler;

    ReverseStringComparator(CrashHandler crashhandler)
    {
        handler = crashhandler;
    }
}
