/*
 * Opens HttpURLConnections and decides on each call whether to route them through an HTTP proxy.
 * Unless NetworkUtil reports type 3, openConnection asks openProxiedConnection to look for a
 * proxy. Below API 17 it reads the preferred APN row of the telephony provider; from API 17 on, it
 * matches the active network's extra info against WAP APN names. The proxy is set or cleared
 * through JVM-wide system properties, so each call changes the proxy seen by later connections
 * anywhere in the process.
 */
package com.drarivik.krcmd.download.logic.basic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.drarivik.krcmd.download.application.DownloadSdk;
import com.drarivik.krcmd.download.util.Base64Util;
import com.drarivik.krcmd.download.util.NetworkUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

public class HttpConnector {
    private static final String CARRIER_3GWAP = "3gwap";
    /**
     * Content URI of the preferred APN row, queried only below API 17.
     */
    private static Uri PREFERRED_APN_URI = Uri
            .parse("content://telephony/carriers/preferapn");
    
	private static final String CARRIER_CMWAP = "cmwap";
	private static final String CARRIER_UNIWAP = "uniwap";
	private static final String CARRIER_CTWAP = "ctwap";
	
    /**
     * No method here changes it, so openConnection always takes the proxy-checking branch.
     */
    private static boolean proxyEnabled = true;
    private static final String TAG = "HttpConnector";

    public static HttpURLConnection openConnection(URL url)
            throws IOException {
        // A null URL gives null rather than an exception, so callers must check the result.
        if(null == url){
            return null;
        }
        
        HttpURLConnection urlConn;
        
        if (proxyEnabled) {
            // Network type 3 goes to the no-proxy path inside openProxiedConnection; every other
            // type goes through the proxy lookup.
            if (3 == (NetworkUtil.getNetworkType(DownloadSdk.appContext))) {
                urlConn = openProxiedConnection(false, url);
            } else {
                urlConn = openProxiedConnection(true, url);
            }
        } else {
            clearProxy();
            urlConn = (HttpURLConnection) url.openConnection();

        }

        return urlConn;
    }

    private static HttpURLConnection openProxiedConnection(boolean proxyed,
            URL url) throws IOException {
        HttpURLConnection urlConn = null;
        if (proxyed) {
        	if(Build.VERSION.SDK_INT < 17){
                Cursor apnCursor = null;
                ContentValues apnInfo = new ContentValues();
                try {
                	// Copies the first APN row into apnInfo as column name to string value; the
                	// cursor is closed in finally even if reading fails.
                	apnCursor = DownloadSdk.appContext.getContentResolver().query(PREFERRED_APN_URI, null, null, null, null);
                	if(apnCursor != null){
                		int columnCount = apnCursor.getColumnCount();
                		if(apnCursor.moveToFirst()){
                			for(int i = 0; i < columnCount; i++){
                				apnInfo.put(apnCursor.getColumnName(i), apnCursor.getString(i));
                			}
                		}
                	}
                }catch(IllegalStateException e){
                	// 读取失败时按无 APN 代理信息处理
                }finally{
                	if(apnCursor != null)
                		apnCursor.close();
                }
               
                String proxy = null;
	            if(apnInfo.get("proxy") != null)
	            	proxy = (String) apnInfo.get("proxy");
	            // A missing or blank proxy means a direct connection with the proxy properties
	            // cleared.
	            if (proxy != null && !"".equals(proxy.trim())) {
	                String user = apnInfo.get("user") == null ? "" : (String)apnInfo.get("user");
	                String password = apnInfo.get("password") == null ? "" : (String)apnInfo.get("password");
	                
	                String port = apnInfo.getAsString("port");
	                // A missing or blank port falls back to 80.
	                if(port == null || port.trim().length() <= 0){
		                port = "80";
	                }
	                setProxy(proxy, port);
	                
	                // Example: user u and password p send "Basic " plus the Base64Util encoding of
	                // "u:p"; with no credentials, ":" alone is encoded and the header is still
	                // sent.
	                String authentication = "Basic "
	                        + Base64Util.encode(user + ":" + password);
	                urlConn = (HttpURLConnection) url.openConnection();
	                urlConn.setRequestProperty("Proxy-Authorization",
	                        authentication);
	            }else{
	            	clearProxy();
	    	        urlConn = (HttpURLConnection) url.openConnection();
	            }
			} else {// 4.2的通道
	    		// API 17 and up: the three WAP names map to one fixed proxy and the CTWAP name to
	    		// another, both on port 80; any other name, missing extra info or no active
	    		// network clears the proxy.
	    		ConnectivityManager cms = (ConnectivityManager) DownloadSdk.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	    		NetworkInfo info = cms.getActiveNetworkInfo();
	    		if (info != null) {
	    			String mInfoExtraInfo = info.getExtraInfo();
	    			if (mInfoExtraInfo != null) {
	    				// Matching ignores case.
	    				if (mInfoExtraInfo.equalsIgnoreCase(CARRIER_CMWAP)
	    						|| mInfoExtraInfo.equalsIgnoreCase(CARRIER_3GWAP)
	    						|| mInfoExtraInfo.equalsIgnoreCase(CARRIER_UNIWAP)) {
	    					setProxy("10.0.0.172", String.valueOf(80));
        	                urlConn = (HttpURLConnection) url.openConnection();
	    				} else if (mInfoExtraInfo.equalsIgnoreCase(CARRIER_CTWAP)) {
	    					// 代理地址：10.0.0.200端口：80
	    					setProxy("10.0.0.200", String.valueOf(80));
        	            	urlConn = (HttpURLConnection) url.openConnection();
	    				}else{
	    	        		clearProxy();
	    	                urlConn = (HttpURLConnection) url.openConnection();
	    	        	}
	    			}else{
	    	    		clearProxy();
	    	            urlConn = (HttpURLConnection) url.openConnection();
	    	    	}
	    		}else{
		    		clearProxy();
		            urlConn = (HttpURLConnection) url.openConnection();
		    	}
			}
        }else{
        	clearProxy();
            urlConn = (HttpURLConnection) url.openConnection();
        }
        return urlConn;
    }

    /**
     * Removes the proxy keys from the process-wide System properties, affecting every later
     * connection.
     */
    private static void clearProxy() {
        Properties props = System.getProperties();
        props.remove("proxySet");
        props.remove("http.proxyHost");
        props.remove("http.proxyPort");
    }

    /**
     * Writes host and port into process-wide System properties; they stay set until the next
     * clearProxy.
     */
    private static void setProxy(String host, String port) {
        Properties props = System.getProperties();
        props.setProperty("proxySet", "true");
        props.setProperty("http.proxyHost", host);
        props.setProperty("http.proxyPort", port);
    }
}
