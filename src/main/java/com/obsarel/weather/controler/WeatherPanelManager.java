/*
 * Singleton that tracks the weather panels in use and shares one data-change broadcast receiver
 * among them. init and unInit are reference counted: the first init stores the context, registers
 * the receiver and initialises AdManager, and the unInit that brings the count back to zero
 * unregisters the receiver. Panels created by createWeatherPanel join a list guarded by listLock,
 * and each wrapper removes itself in its own unInit.
 */
package com.obsarel.weather.controler;

import android.content.Context;

import com.obsarel.weather.bussiness.AdManager;
import com.obsarel.weather.internal.ui.WeatherMainLayout;
import com.obsarel.weather.receiver.DataChangedBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

/** 管理天气图和天气设置图的类
 */
public class WeatherPanelManager {
    private static WeatherPanelManager instance = null;

    /**
     * Number of init calls not yet matched by unInit; guarded by countLock.
     */
    private int useCount = 0;
    private Object countLock = new Object();

    private Context context = null;
    private Object listLock = new Object();
    private DataChangedBroadcastReceiver dataChangedReceiver = null;

    private List weatherViewWrappers = new ArrayList();

    private WeatherPanelManager(){;}
    public static WeatherPanelManager getInstance(){
        if(instance == null){
            synchronized (WeatherPanelManager.class){
                if(instance == null){
                    instance = new WeatherPanelManager();
                }
            }
        }
        return instance;
    }

    /**
     * Adds the wrapper only when it has a weather view, so a wrapper already released by unInit is
     * never listed.
     */
    private void addWeatherViewToList(WeatherViewWrapper weatherViewWrapper){
        if (weatherViewWrapper != null) {
            WeatherMainLayout mainLayout = (WeatherMainLayout) weatherViewWrapper.getWeatherView();
            if (mainLayout != null) {
                try {
                    synchronized (this.listLock)
                    {
                        this.weatherViewWrappers.add(weatherViewWrapper);
                        return;
                    }
                }
                catch (Exception exception){
                    exception.printStackTrace();
                }
            }
        }
    }
    /**
     * init must have run first, because a null context makes the WeatherViewWrapper constructor
     * throw IllegalArgumentException.
     */
    public WeatherViewWrapper createWeatherPanel(boolean bShowSetting){
        WeatherViewWrapper wrapper = new WeatherViewWrapper(this.context, bShowSetting);
        addWeatherViewToList(wrapper);
        return wrapper;
    }

    public Context getContext(){
        return this.context;
    }

    /**
     * Returns the shared list itself, not a copy, so later additions and removals show through to
     * the caller.
     */
    public List getWeatherViewWrapperList(){
        synchronized (this.listLock){
            return this.weatherViewWrappers;
        }
    }

    public void init(Context aContext){
        boolean doInit = false;
        synchronized (this.countLock){
            doInit = (this.useCount == 0);
            this.useCount ++;
        }

        // The context and receiver are set outside countLock; later init calls only raise the
        // count and keep the first context.
        if(doInit) {
            this.context = aContext;
            try {
                this.dataChangedReceiver = DataChangedBroadcastReceiver.registerReceiver(this.context);
            }
            catch (Exception exception){
                exception.printStackTrace();
            }
            AdManager.getInstance().Init();
        }
    }

    public boolean isThereWeatherViewInUse(){
        boolean res = false;
        synchronized (this.listLock){
            res = this.weatherViewWrappers.size() > 0;
        }
        return res;
    }
    public void removeWeatherViewFromList(WeatherViewWrapper weatherViewWrapper){
        try {
            synchronized (this.listLock){
                this.weatherViewWrappers.remove(weatherViewWrapper);
            }
        }
        catch (Exception exception){
            exception.printStackTrace();
        }
    }
    /**
     * Returns without changing the count when init never ran or registration produced no receiver.
     */
    public void unInit(){
        if(this.dataChangedReceiver == null || this.context == null){
            return;
        }

        boolean doUnInit = false;
        synchronized (this.countLock) {
            this.useCount --;
            // Example: two init calls give a count of 2. The first unInit leaves 1 and keeps the
            // receiver; the second reaches 0 and unregisters it.
            doUnInit = (this.useCount == 0);
        }
        if(doUnInit){
            try {
                DataChangedBroadcastReceiver.unRegisterReceiver(this.context, this.dataChangedReceiver);
            }
            catch (Exception exception){
                exception.printStackTrace();
            }
        }
    }
}
