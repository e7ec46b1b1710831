/*
 * Handles the keyboard's search action on the city input by calling trimInput and consuming the
 * event. Any other action returns false, so default handling proceeds.
 */
package com.obsarel.weather.internal.ui.setting;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

  final KCitySelectLayout layout;

  SearchEditorActionListener(KCitySelectLayout layout) {
    this.layout = layout;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId,
      KeyEvent event) {
    boolean isOK = false;
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      layout.trimInput();
      isOK = true;
    }
    return isOK;
  }
}
