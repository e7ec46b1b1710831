/*
 * Declares an empty package-private class with no state or behaviour.
 */
package com.obsarel.weather.internal.ui.setting;

class SettingPlaceholder {
}
