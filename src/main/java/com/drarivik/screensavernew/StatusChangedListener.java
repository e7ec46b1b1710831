/*
 * Marker type for the listeners ScreenSaver2Activity stores and removes.
 */
package com.drarivik.screensavernew;

public interface StatusChangedListener {
}
