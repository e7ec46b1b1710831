/*
 * Callback run after SceneRcmdConfigUpdater stores and applies new scene config.
 */
package com.drarivik.krcmd.quickconfig;

public interface OnConfigUpdateListener {
  void onConfigUpdated();
}
