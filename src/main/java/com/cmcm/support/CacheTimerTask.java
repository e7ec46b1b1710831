/*
 * Adapts a FileCache to java.util.Timer, so each scheduled run calls onTimer on that cache.
 */
package com.cmcm.support;

import java.util.TimerTask;

class CacheTimerTask  extends TimerTask {

  final FileCache cache;

  CacheTimerTask(final FileCache cache) {
    this.cache = cache;       // package private constructor
  }

  @Override
  public void run() {
    cache.onTimer();
  }

}
