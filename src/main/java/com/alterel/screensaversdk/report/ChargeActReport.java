/*
 * Builds the charge-page event: string page parameters are parsed into bytes, and the event is
 * sent only for the devices that ReportEvent.endsWithAnyChar selects.
 */
package com.alterel.screensaversdk.report;

import android.content.Context;

import java.util.HashMap;

public class ChargeActReport extends ReportEvent {
    public ChargeActReport(final Context context) {
        super("oemboostcharge_charge_act_26");
        // The base constructor leaves context unset, so it is stored here for the id check in
        // send.
        this.context = context;
    }

    /**
     * A missing key is recorded as 0. A present value must parse as a byte, -128 to 127, or
     * Byte.valueOf throws NumberFormatException, for example on "300" or "abc".
     */
    public void fillPageParams(HashMap<String,String> pageParams ) {
        String pageId = pageParams.get("page");
        setByte("page", Byte.valueOf( pageId == null ? "0" : pageId).byteValue());

        String fromPage = pageParams.get("from_page");
        setByte("from_page",  Byte.valueOf( fromPage == null ? "0" : fromPage).byteValue());

        String pushId = pageParams.get("notice_service");
        setByte("notice_service", Byte.valueOf( pushId == null ? "0" : pushId).byteValue());

        String adType = pageParams.get("ad_type");
        setByte("ad_type", Byte.valueOf( adType == null ? "0" : adType).byteValue());

        String resourceId = pageParams.get("resorce");
        setByte("resorce", Byte.valueOf( resourceId == null ? "0" : resourceId).byteValue());
    }
    @Override
    public void send(){
        // Sent only when the Android id ends in 'e' or 'f', or when the id is null or at most one
        // character long.
        if (endsWithAnyChar(context, 'e', 'f')) {
            super.send();
        }
    }
}
