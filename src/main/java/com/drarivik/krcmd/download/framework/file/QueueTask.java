/*
 * Marker type for items held by BaseQueueManager; it adds no methods and only makes them
 * Serializable.
 */
package com.drarivik.krcmd.download.framework.file;

import java.io.Serializable;

public interface QueueTask extends Serializable {

}
