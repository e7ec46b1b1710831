/*
 * Single-method callback that DynamicListView runs when the swipe helper reports an item swiped
 * away.
 */
package com.talvelor.ui.cover.animationlist;

public interface DismissCallback {
    void onClick();
}
