package com.drarivik.krcmd.quickrcmd;

/**
 * What RcmdCallback hands to the host for one recommendation; the instances are RcmdItem.
 */
public interface RcmdTrigger {
}
