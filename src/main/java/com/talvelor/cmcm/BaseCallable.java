/*
 * Abstract Callable carrying a params array that subclasses pass to their work.
 */
package com.talvelor.cmcm;

import java.util.concurrent.Callable;

abstract class BaseCallable implements Callable {
    Object[] params;

    private BaseCallable() {
    }

    BaseCallable(byte b) {
        this();
    }
}
