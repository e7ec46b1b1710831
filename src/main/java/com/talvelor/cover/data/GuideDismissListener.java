/*
 * Callback invoked when a guide card should be dismissed from the cover.
 */
package com.talvelor.cover.data;

public interface GuideDismissListener {
    public abstract void onDismiss();
}
