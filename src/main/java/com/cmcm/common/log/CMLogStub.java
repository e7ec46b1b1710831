/*
 * Empty package-private class with only a no-argument constructor.
 */
package com.cmcm.common.log;

class CMLogStub {
    CMLogStub() {
    }
}
