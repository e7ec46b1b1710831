/*
 * Process-wide singleton that gives the SDK its application context, main-thread handler and
 * locale, all derived from an IEnvFactory that the host sets. setEnvFactory must come first:
 * getApplicationContext returns null until then, and getMainHandler, GetPhoneLocale and
 * getExternalFilesRootDir all dereference that context. Setting the factory also passes the
 * current time to WeatherConfig as the first-entered time.
 */
package com.obsarel.weather.controler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obsarel.weather.config.WeatherConfig;
import com.obsarel.weather.platform.IEnvFactory;

import java.io.File;
import java.util.Locale;

/** 处理平台信息的管理器
 */
public class PlatformEnvManager {
    private static PlatformEnvManager instance = null;

    private Context applicationContext = null;
    private Locale locale = null;
    private IEnvFactory envFactory = null;
    private Handler handler = null;

    private PlatformEnvManager(){;}
    public static PlatformEnvManager getInstance(){
        if(instance == null){
            synchronized (PlatformEnvManager.class){
                if(instance == null){
                    instance = new PlatformEnvManager();
                }
            }
        }
        return instance;
    }

    /**
     * When the locale field is unset, returns the locale of the application context's current
     * configuration.
     */
    public Locale GetPhoneLocale(){
        if (locale == null ) {
            return getApplicationContext().getResources().getConfiguration().locale;
        }
        return locale;
    }

    /**
     * Synchronized so that concurrent first calls build only one Handler on the main looper.
     */
    public synchronized Handler getMainHandler() {
        if (this.handler == null) {
            Looper looper = getApplicationContext().getMainLooper();
            this.handler = new Handler(looper);
        }
        return this.handler;
    }

    /**
     * Caches the factory's context the first time it is non-null; a later setEnvFactory does not
     * replace a context that is already cached.
     */
    public Context getApplicationContext(){
        if(this.envFactory == null){
            return null;
        }
        if(this.applicationContext == null){
            this.applicationContext = this.envFactory.getApplicationContext();
        }
        return this.applicationContext;
    }
    public IEnvFactory getEnvFactory(){
        return this.envFactory;
    }
    public void setEnvFactory(IEnvFactory anEnvFactory){
        this.envFactory = anEnvFactory;
        WeatherConfig.getDefault().initFirstEnteredTime(System.currentTimeMillis());
    }

    /**
     * Uses the given context, or the cached one when it is null; with neither available, returns
     * the default j unchanged.
     */
    public final long getWeatherFirstUseTime(Context context, long j) {
        Context applicationContext = context == null ? getApplicationContext() : context;
        if (applicationContext == null) {
            return j;
        }
        return WeatherConfig.getInstance(applicationContext).getFirstEnteredTime(j);
    }

    public File getExternalFilesRootDir() {
        return getApplicationContext().getExternalFilesDir(null);
    }


}
