/*
 * Package-private hook a scene can install to learn whether onResult dispatched an item.
 */
package com.drarivik.krcmd.quickscene;

interface SceneCallback {
    void onResult(boolean shown);
}
