/*
 * An Observer whose update ignores every notification, for places that need a listener object.
 */
package com.drarivik.screensavershared.dependence;

import java.util.Observable;
import java.util.Observer;

final class NoOpObserver implements Observer {
    @Override
    public final void update(Observable o, Object arg) {
        // NO-OP
    }
}
