/*
 * Wraps one weather panel: a WeatherMainLayout that the constructor always builds and, when
 * requested, a settings view from SettingViewFactory. Lifecycle calls such as enter, init, pause,
 * resume and release forward to the main layout and return true, or return false once unInit has
 * dropped the layout. The UI event listener is handed to both views, and the settings view doubles
 * as the key event listener. unInit also detaches the layout from its parent and removes this
 * wrapper from WeatherPanelManager's list, so a released wrapper stays inert.
 */
package com.obsarel.weather.controler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.obsarel.weather.internal.datafetcher.IKeyEventListener;
import com.obsarel.weather.internal.datafetcher.IUIEventListener;
import com.obsarel.weather.internal.ui.WeatherMainLayout;
import com.obsarel.weather.internal.ui.setting.SettingViewFactory;
import com.obsarel.weather.internal.ui.setting.WeatherSettingView;

/** 封装WeatherNow的显示类
 */
public class WeatherViewWrapper {

    private IUIEventListener mUIEventListener = null;

    private WeatherMainLayout weekWeatherLayout = null;
    private WeatherSettingView weatherSettingsLayout = null;

    /**
     * Throws for a null context. Without bShowSetting the settings view stays null, so
     * getSettingView and getKeyEventListener return null.
     */
    public WeatherViewWrapper(Context context, boolean bShowSetting){
        if(context == null){
            throw  new IllegalArgumentException("context can not be null!");
        }

        if(this.weekWeatherLayout == null) {
            this.weekWeatherLayout = new WeatherMainLayout(context);
        }

        if(bShowSetting) {
            if (this.weatherSettingsLayout == null) {
                this.weatherSettingsLayout = new SettingViewFactory().createSettingView(context);
            }
        }
    }

    /**
     * The entry id goes to the main layout and, when present, to the settings view, so both get
     * the same position id.
     */
    public boolean enter(int entryId){
        boolean res = false;
        if(this.weekWeatherLayout != null) {
            this.weekWeatherLayout.enterPage(entryId);

            if(weatherSettingsLayout != null){
                this.weatherSettingsLayout.setPosId(entryId);
            }

            res = true;
        }
        return res;
    }
    /**
     * Reads the position id back from the main layout; returns 0 after unInit.
     */
    public int getEntryId(){
        int res = 0;
        if(this.weekWeatherLayout != null){
            res = this.weekWeatherLayout.getPosId();
        }
        return res;
    }
    /**
     * The settings view serves as the key event listener, so this is null when the panel was built
     * without settings.
     */
    public IKeyEventListener getKeyEventListener(){
        return this.weatherSettingsLayout;
    }

    public View getSettingView() {
        return weatherSettingsLayout;
    }

    public IUIEventListener getUIEventListener(){
        return this.mUIEventListener;
    }

    public View getWeatherView() {
        return weekWeatherLayout;
    }

    public boolean init(){
        boolean res = false;
        if(this.weekWeatherLayout != null) {
            this.weekWeatherLayout.inflateView();
            res = true;
        }
        return res;
    }

    public boolean pause(){
        boolean res = false;
        if(this.weekWeatherLayout != null) {
            this.weekWeatherLayout.pausePage();
            res = true;
        }
        return res;
    }

    /**
     * Only leaves the page; unlike unInit, it keeps the layout attached and the wrapper listed, so
     * later calls still work.
     */
    public boolean release(){
        boolean res = false;
        if(this.weekWeatherLayout != null) {
            this.weekWeatherLayout.leavePage();
            res = true;
        }
        return res;
    }

    public boolean resume(){
        boolean res = false;
        if(this.weekWeatherLayout != null) {
            this.weekWeatherLayout.resumePage();
            res = true;
        }
        return res;
    }
    /**
     * posId is ignored; this behaves exactly like resume().
     */
    public boolean resume(int posId){
        return resume();
    }

    public boolean scrollToTop(){
        boolean res = false;
        if(this.weekWeatherLayout != null){
            this.weekWeatherLayout.resetScroll();
            res = true;
        }
        return res;
    }

    public void setLocationViewInVisible(){
        if (this.weekWeatherLayout != null) {
            this.weekWeatherLayout.clearCityDrawable();
        }
    }

    public void setSettingIconVisibility(int i) {
        if (this.weekWeatherLayout != null) {
            this.weekWeatherLayout.setSettingIconVisibility(i);
        }
    }

    /**
     * The listener is stored even when both views are gone, and getUIEventListener still returns
     * it.
     */
    public void setUIEventListener(IUIEventListener listener){
        this.mUIEventListener = listener;
        if(this.weekWeatherLayout != null) {
            this.weekWeatherLayout.setUIEventListener(listener);
        }

        if (this.weatherSettingsLayout != null) {
            this.weatherSettingsLayout.setUIEventListener(listener);
        }
    }
    public void stopAnim(){
        if(this.weekWeatherLayout != null) {
            this.weekWeatherLayout.suspendPage();
        }
    }
    /**
     * Order: leave the page and pause the cards, detach from any parent ViewGroup, drop from the
     * manager's list, then null the layout. A second call does nothing.
     */
    public void unInit(){
        if(this.weekWeatherLayout != null){
            this.weekWeatherLayout.leavePage();
            this.weekWeatherLayout.pauseCards();

            ViewParent parent = this.weekWeatherLayout.getParent();
            if(parent != null){
                if(parent instanceof ViewGroup){
                    ((ViewGroup)parent).removeView(this.weekWeatherLayout);
                }
            }

            WeatherPanelManager.getInstance().removeWeatherViewFromList(this);
            this.weekWeatherLayout = null;
        }
    }
}
