/*
 * Empty callback type accepted by CoverPager.setCallback; it declares no methods.
 */
package com.talvelor.ui.cover.widget;

public interface WidgetCallback {


}
