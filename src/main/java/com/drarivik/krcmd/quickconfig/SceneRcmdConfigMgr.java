/*
 * Holds per-scene recommendation settings, keyed by each entry's "scene" field, in an in-memory
 * map that mirrors a JSON file in the app-private "rcmd" directory. The constructor loads the file
 * once. updateFromJson writes a new server response to disk and then applies it, and reload
 * re-reads the file. Getters read values as strings under a lock on the map. They return the
 * caller's default when the map is empty, the scene is missing, the key is empty or parsing fails.
 */
package com.drarivik.krcmd.quickconfig;

import android.content.Context;
import android.text.TextUtils;

import com.drarivik.krcmd.statistics.DeviceStatus;
import com.drarivik.krcmd.util.StorageUtil;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SceneRcmdConfigMgr {
	private static final String TAG = "SceneRcmdConfigMgr";
	private static final String CONFIG_FILE_NAME = "SceneRcmdConfig.json";
	
	private static SceneRcmdConfigMgr instance = null;
	private static final byte[] LOCK = new byte[0];
	/**
	 * Maps each scene name to its JSONObject; saveScenes refills it, and most readers lock on it.
	 */
	private HashMap sceneConfigs = new HashMap();
	private Context context = DeviceStatus.getContext();
	private String configPath;
	
	public SceneRcmdConfigMgr(){
		File fileDir = context.getApplicationContext().getDir("rcmd", Context.MODE_PRIVATE);
		// The path is fixed before loadConfig runs, so the first load and every later write use
		// the same file.
		configPath = fileDir.getAbsolutePath() + File.separator + CONFIG_FILE_NAME;
		loadConfig();
	}
	
	public static SceneRcmdConfigMgr getInstance() {
		if (instance == null) {
			synchronized (LOCK) {
				if (instance == null) {
					instance = new SceneRcmdConfigMgr();
				}
			}
		}

		return instance;
	}
	
	/**
	 * Applies a response only when errno is "0". Entries without a scene name are skipped, and the
	 * old map is cleared just before the first usable entry is stored. A response whose entries
	 * all lack a scene therefore keeps the previous config. Example: data [{scene:""},{scene:"a"}]
	 * skips the first entry, clears the map, then stores "a". A later entry with the same scene
	 * replaces the earlier one, and a missing data array throws and yields false.
	 */
	private boolean saveScenes(JSONObject result){
		try {
			if("0".equals(result.optString("errno"))){
				int isFirst = -1;
				JSONArray jsonArr = null;
		        synchronized ( sceneConfigs ) {
					jsonArr = result.getJSONArray("data");
					int len = jsonArr.length();
					for (int i = 0; i < len; i++) {
						JSONObject sceneConfig = jsonArr.getJSONObject(i);
						String scene = sceneConfig.optString("scene");
						if ( TextUtils.isEmpty(scene) ) continue;
						if ( isFirst != 1 && sceneConfigs != null ) {
							sceneConfigs.clear();
						}
						isFirst = 1;
						sceneConfigs.put(scene, sceneConfig);
					}
		        }
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	private boolean loadConfig(){
		JSONObject result = StorageUtil.readJsonFromPath(configPath);
		if(result != null){
			return saveScenes(result);
		}
		return false;
	}
	
	/**
	 * Integer.parseInt turns "12" into 12, while "12a" or a value outside int range throws and the
	 * default is returned.
	 */
	public int getInt(String scene, String key, int defValue) {
        synchronized ( sceneConfigs ) {
        	if ( sceneConfigs.size() == 0 ) {
        		return defValue;
        	}
        	
            try {
                JSONObject sceneCfg = (JSONObject)sceneConfigs.get( scene );
                
                if ( sceneCfg != null ) {
                    String value = sceneCfg.optString( key );
                    if ( !TextUtils.isEmpty( value ) ) {
                        return Integer.parseInt( value );
                    }
                }
            } catch ( Exception e ) {}
            
            return defValue;
        }
    }
	
	public String getString(String scene, String key, String defValue) {
        synchronized ( sceneConfigs ) {
            if ( sceneConfigs.size() == 0 ) return defValue;
            
            try {
            	JSONObject sceneCfg = (JSONObject)sceneConfigs.get(scene);

                if ( sceneCfg == null ) return defValue;
                
                String result = sceneCfg.optString( key );
                if ( !TextUtils.isEmpty( result ) ) {
                    defValue = result;
                }
            } catch ( Exception e ) {}
            return defValue;
        }
    }
	
	public synchronized boolean hasScene(String scene) {
		if (sceneConfigs == null || sceneConfigs.size() == 0) {
			return false;
		}

		boolean result = false;
		try {
			JSONObject sceneCfg = (JSONObject) sceneConfigs.get(scene);

			if (sceneCfg != null) {
				result = true;
			}
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Any integer other than 0 counts as true, so "2" gives true and "0" gives false; a
	 * non-numeric value such as "true" fails to parse and returns the default.
	 */
	public boolean getBoolean(String scene, String key, boolean defValue) {
        synchronized ( sceneConfigs ) {
            if ( sceneConfigs.size() == 0 ) {
            	return defValue;
            }
            
            try {
                JSONObject sceneCfg = (JSONObject)sceneConfigs.get( scene );
                
                if ( sceneCfg == null ) {
                	return defValue;
                }
                
                String value = sceneCfg.optString( key );
                if ( TextUtils.isEmpty( value ) ) {
                	return defValue;
                }
                
                int ivalue = Integer.parseInt( value );
                defValue = ivalue == 0 ? false : true;
                
                return defValue;
            } catch ( Exception e ) {}
            
            return defValue;
        }
    }
	
	/**
	 * The file is written before the map changes, so a failed write leaves both disk and memory as
	 * they were and returns false.
	 */
	public boolean updateFromJson(JSONObject json) {
		if ( !"0".equals(json.optString("errno")) || json.optJSONArray("data") == null ) {
			return false;
		}
		if ( StorageUtil.writeJsonToPath(json, configPath) ) {
			saveScenes(json);
			return true;
		}
		return false;
	}
	
	public boolean reload(){
		return loadConfig();
	}
}
