/*
 * Three display modes that ChargingWidget switches among through its switchTo methods.
 */
package com.talvelor.ui.cover.widget.charging;

public enum ChargingWidgetMode {
    BIG,
    SMALL,
    MIDDLE
}
