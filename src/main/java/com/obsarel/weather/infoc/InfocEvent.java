/*
 * Base for table events: the constructor asks the platform env factory for a reporter,
 * setTableName maps a base name to the configured table through InfocTableConfig, and report sends
 * only when both a reporter and a non-empty table name exist. Subclasses call setTableName in
 * their constructors, then set columns.
 */
package com.obsarel.weather.infoc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.platform.IEnvFactory;
import com.obsarel.weather.platform.IInfocReporter;

/**
 * 表event基类
 *
 */
public class InfocEvent {
    protected IInfocReporter reporter;
    protected String tableName;

    public InfocEvent() {
        IEnvFactory factory = PlatformEnvManager.getInstance().getEnvFactory();
        if (factory != null) {
            reporter = factory.productInfocReporter();
        }
    }

    /**
     * Final, so subclasses keep the reporter check; when the lookup returns empty, tableName stays
     * empty and report sends nothing.
     */
    public final InfocEvent setTableName(String tableName) {
        if (reporter != null) {
            this.tableName = InfocTableConfig.getInstance(getContext()).getTableName(tableName);
            reporter.setTableName(this.tableName);
        }
        return this;
    }

    public void report() {
        if (reporter != null) {
            // An empty name means no mapping was found for this product, so the row is dropped
            // without a log.
            if (!TextUtils.isEmpty(tableName)) {
                Log.i("obsarel_weather_infoc", "report -- " + tableName + " go");
                reporter.report();
            }
        } else {
            Log.i("obsarel_weather_infoc", "report -- " + tableName + " is null");
        }
    }

    Context getContext() {
        return PlatformEnvManager.getInstance().getApplicationContext();
    }
}
