/*
 * Keeps the single AdPlaceConfig, built when getInstance first reads this field.
 */
package com.talvelor.adswitch;

final class AdPlaceConfigHolder {
    static AdPlaceConfig instance = new AdPlaceConfig((byte) 0);
}
