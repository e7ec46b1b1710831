/*
 * Callback that receives a fetch result code and the items, which may be null.
 */
package com.drarivik.krcmd.quickrcmd;

import java.util.Vector;

public interface RcmdResultListener {
    boolean onResult(int code, Vector<RcmdItem> items);
}
