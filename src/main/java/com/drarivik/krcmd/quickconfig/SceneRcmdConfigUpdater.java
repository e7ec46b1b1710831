/*
 * Checks a remote version string and, when it differs from the one saved in preferences, downloads
 * new scene config and hands it to SceneRcmdConfigMgr. init must run first to set the URLs and the
 * version key. scheduleUpdate then throttles requests and posts the updater to
 * WorkingThreads.mainHandler, where run does the network work. The updating flag keeps a second
 * check from being posted while one is pending. lastUpdateTime is set only when the version was
 * confirmed unchanged or new data was stored.
 */
package com.drarivik.krcmd.quickconfig;

import android.content.Context;
import android.text.TextUtils;

import com.drarivik.krcmd.sharedprefs.PrefsManager;
import com.drarivik.krcmd.statistics.DeviceStatus;
import com.drarivik.krcmd.thread.WorkingThreads;
import com.drarivik.krcmd.util.HttpRequester;

import org.json.JSONObject;

public class SceneRcmdConfigUpdater implements Runnable {
  private static final String TAG = "SceneRcmdConfigUpdater";
  private static SceneRcmdConfigUpdater instance = null;
  private static final byte[] LOCK = new byte[0];
  /**
   * Two hours, 7,200,000 ms, counted from the last run that confirmed or stored a version.
   */
  private static final int UPDATE_INTERVAL_MS = 2 * 60 * 60 * 1000;
  public static final int REQUEST_TIMEOUT_MS = 2 * 1000;
  private static final int RETRY_COUNT = 5;
  private Context context = DeviceStatus.getContext();
  private boolean updating = false;
  private long lastUpdateTime = 0L;
  private boolean initialized = false;
  private String configVersionUrl = "";
  private String dataUrl = "";
  private String versionKey = "";
  private OnConfigUpdateListener listener = null;

  public SceneRcmdConfigUpdater() {
  }

  public static SceneRcmdConfigUpdater getInstance() {
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new SceneRcmdConfigUpdater();
        }
      }
    }

    return instance;
  }

  /**
   * Returns data[versionKey] from a response whose errno is "0". An empty response, another errno,
   * missing data or bad JSON all give "", which run treats as a failed check.
   */
  private String fetchVersion() {
    String result       = "";
    String versionJsons = HttpRequester.request(configVersionUrl,
        REQUEST_TIMEOUT_MS, RETRY_COUNT );
    if ( !TextUtils.isEmpty(versionJsons) ) {
      try {
        JSONObject versionInfo = new JSONObject( versionJsons );
        if ( "0".equals( versionInfo.optString( "errno" ) ) ) {
          JSONObject data = versionInfo.optJSONObject( "data" );

          if ( data != null ) {
            result = data.optString( versionKey );
            if ( TextUtils.isEmpty( result ) ) {
              result = "";
            }
          }
        }
      } catch ( Exception e ) {
        result = "";
      }
    }

    return result;
  }

  private JSONObject fetchData() {
    JSONObject jsonObject = null;
    String     response   = HttpRequester.request(dataUrl, REQUEST_TIMEOUT_MS,
        RETRY_COUNT );
    if ( !TextUtils.isEmpty( response ) ) {
      try {
        jsonObject = new JSONObject( response );
        if ( !"0".equals( jsonObject.optString( "errno" ) ) ) jsonObject = null;
      } catch ( Exception e ) {}
    }

    return jsonObject;
  }

  public void setListener(OnConfigUpdateListener listener) {
    // Once a non-null listener is set, later calls are ignored.
    if ( this.listener == null ) this.listener = listener;
  }

  public void init(final String configVersionUrl, final String dataUrl,
                   final String versionKey) {
    // Only the first call takes effect; later calls cannot change the URLs or the key.
    if ( !initialized ) {
      this.configVersionUrl = configVersionUrl;
      this.dataUrl          = dataUrl;
      this.versionKey       = versionKey;
      initialized = true;
    }
  }

  public synchronized void scheduleUpdate() {
    if ( !initialized ) {
      return;
    }

    // A zero lastUpdateTime means no check has succeeded yet, so the interval test is skipped.
    if ( lastUpdateTime != 0
        && System.currentTimeMillis() - lastUpdateTime < UPDATE_INTERVAL_MS ) {
      return;
    }

    if (!DeviceStatus.isNetworkAvailable(context) || updating ) return;

    updating = true;
    WorkingThreads.mainHandler.post( this );
  }

  @Override
  public void run() {
    // An empty version leaves lastUpdateTime untouched, so the next scheduleUpdate may try again
    // at once.
    String version = fetchVersion();
    if ( TextUtils.isEmpty( version ) ) {
      updating = false;
      return;
    }

    String oldVersion = PrefsManager.getInstance().getString("scene_rcmd_config_vers", "" );
    if ( !TextUtils.isEmpty( oldVersion ) && version.equals( oldVersion ) ) {
      lastUpdateTime = System.currentTimeMillis();
      updating = false;
      return;
    }

    JSONObject data = fetchData();
    if ( data != null ) {
      // The new version is saved only after the config was written and applied, so a failed fetch
      // or write keeps the old version and the fetch is repeated on a later schedule.
      if ( SceneRcmdConfigMgr.getInstance().updateFromJson( data ) ) {
        PrefsManager.getInstance().putString("scene_rcmd_config_vers", version );
        lastUpdateTime = System.currentTimeMillis();
        if ( listener != null ) listener.onConfigUpdated();
      }
    }

    updating = false;
  }
}
