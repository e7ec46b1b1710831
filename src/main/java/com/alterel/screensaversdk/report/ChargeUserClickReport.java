/*
 * Builds the charge user-click event from string parameters stored as bytes; it is sent only for
 * devices passing the Android id check in ReportEvent.
 */
package com.alterel.screensaversdk.report;

import android.content.Context;

import java.util.HashMap;

public class ChargeUserClickReport extends ReportEvent {
    public ChargeUserClickReport(final Context context) {
        super("oemboostcharge_charge_userclick");
        this.context = context;
    }

    /**
     * Absent keys become 0. Other values must be byte-range integers, or Byte.valueOf throws and
     * the remaining fields are not set.
     */
    public void  fillClickParams(HashMap<String,String> params ){
        String resourceId = params.get("resorce");
        setByte("resorce", Byte.valueOf(resourceId == null ? "0" : resourceId).byteValue());

        String clickId = params.get("homeclick");
        setByte("homeclick", Byte.valueOf(clickId == null ? "0" : clickId).byteValue());

        String nextOne = params.get("show_ad");
        setByte("show_ad",Byte.valueOf(nextOne == null ? "0" : nextOne).byteValue());

        String showLock = params.get("show_locker");
        setByte("show_locker", Byte.valueOf(showLock == null ? "0" : showLock).byteValue());
    }

    @Override
    public void send(){
        // Same sampling as ChargeActReport: the last id character is 'e' or 'f', or there is no
        // usable id.
        if (endsWithAnyChar(context, 'e', 'f')) {
            super.send();
        }
    }
}
