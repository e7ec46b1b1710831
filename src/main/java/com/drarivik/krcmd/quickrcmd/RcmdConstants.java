/*
 * Holds one shared limit, MAX_ITEMS, set to 10.
 */
package com.drarivik.krcmd.quickrcmd;

public class RcmdConstants {
    
    public static final int MAX_ITEMS = 10;
    
}
