/*
 * Callbacks the screensaver raises toward its host; ScreenSaverManager.jumpToSettings calls
 * OnMenuSettingClicked on whichever listener was last passed to its setListener.
 */
package com.alterel.screensaversdk.screensaver.callback;

public interface ScreenSaverListener {
    public void OnScreenSaverOpen();
    public void OnMenuSettingClicked();
    public void OnUIPause();
    public void OnUIResume();
    public void OnCollapsing();
    public void OnScreenSaverPullWeatherStart();
    public void OnPlugWithScreenSaver(boolean isPlugLocked);
    public void OnUnplug(boolean direct);
    public void OnActivityAttach();
}
