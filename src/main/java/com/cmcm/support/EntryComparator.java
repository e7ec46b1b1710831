/*
 * Orders cache entries by ascending size, using the difference of their sizes cast to int.
 */
package com.cmcm.support;

import java.util.Comparator;

final class EntryComparator implements Comparator<CacheEntry> {

  @Override public int compare(CacheEntry obj1, CacheEntry obj2) {
    return (int) (obj1.getSize()-obj2.getSize());    // compare by size
  }

}
