/*
 * Collects the outcome of one recommendation fetch and passes it to RcmdDispatcher.onExtras when
 * report is called. The outcome is an action code, an extra value and the network type at the
 * moment the extra was set.
 */
package com.drarivik.krcmd.quickrcmd;

import android.content.Context;

import com.drarivik.krcmd.callback.RcmdDispatcher;
import com.drarivik.krcmd.statistics.DeviceStatus;

import java.util.HashMap;

public class RcmdReporter {
    public static final int ACTION_CODE_0 = 0;
    public static final int ACTION_CODE_1 = 1;
    public static final int ACTION_CODE_2 = 2; // 有请求进行中
    public static final int ACTION_CODE_3 = 3; // 无法组装URL参数（api，场景等）
    public static final int ACTION_CODE_4 = 4;
    public static final int ACTION_CODE_5 = 5; // 请求返回数据出错
    
    public static final int ACTION_CODE_8 = 8; // 请求返回数据出错
    public static final int ACTION_CODE_9 = 9; // 请求返回数据出错
    public static final int ACTION_CODE_10 = 10; // 请求返回数据出错
    public static final int ACTION_CODE_11 = 11; // 请求返回数据出错
    public static final int ACTION_CODE_12 = 12;
    public static final int ACTION_CODE_13 = 13;
    
    
    private static final String CLICK_PREFIX = "getrcmddataresult";
    
    private int actionCode = ACTION_CODE_0;
    private int extraValue = -1;
    private int netType = 0;
    private boolean enabled = true;

    /**
     * Sends nothing while actionCode is ACTION_CODE_0, but always resets all three values
     * afterwards. Example: an actionCode of 12 and an extra of 5 send click "getrcmddataresult12"
     * and extra "5".
     */
    public void report() {
        if ( enabled && actionCode != ACTION_CODE_0 ) {
            StringBuilder sb = new StringBuilder( "getrcmddataresult" );
            sb.append( actionCode );
            
            HashMap extras = new HashMap();
            extras.put( "click", sb.toString() );
            extras.put( "extra", String.valueOf( extraValue ) );
            extras.put( "nettype",String.valueOf(netType));
            
            RcmdDispatcher.onExtras( extras );
        }
        
        actionCode = ACTION_CODE_0;
        extraValue = -1;
        netType = 0;
    }
    
    public void setActionCode( int actionCode ) {
        this.actionCode = actionCode;
    }

    /**
     * Each call overwrites the previous extra value and re-reads the network type.
     */
    public void setExtra( int extraValue ) {
        this.extraValue = extraValue;
        Context context = DeviceStatus.getContext();
        if(context != null){
        	netType = DeviceStatus.getNetworkType(context);
        }
    }
}
