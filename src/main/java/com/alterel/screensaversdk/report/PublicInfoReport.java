/*
 * Builds the public device event handed to KInfocApi: id, mobile country code, a fixed mnc,
 * product id and a version string made of "1043" followed by the package version padded to four
 * digits.
 */
package com.alterel.screensaversdk.report;

import android.content.Context;

import com.cmcm.common.dump.DeviceInfo;
import com.cm.kinfoc.api.KInfocPublicReport;

/**
 * Public Info Report Event
 */
public class PublicInfoReport extends KInfocPublicReport {

    public PublicInfoReport(final Context context) {
        super("oemboostcharge_public");

        set("xaid", getXaid(context));
        set("mcc", getMcc(context));
        set("mnc", 0);
        set("cl", getCl());
        set("cn", DeviceInfo.getChannel());
        set("prodid", 2);
        set("ver", "1043" + getVersionSuffix(context));
    }

    /**
     * Left-pads the value getPackageVersion returns with zeros to four characters: 37 becomes
     * "0037", so ver is "10430037". 12345 is longer than four and stays as it is.
     */
    private String getVersionSuffix(Context context) {
        String lastSection = "" + getPackageVersion(context, context.getApplicationInfo().packageName);
        int vLen = lastSection.length();
        int maxLen = 4;
        int preZeroSize = maxLen - vLen;

        if (preZeroSize <= 0) {
            return lastSection;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < preZeroSize; i++) {
            sb.append("0");
        }

        sb.append(lastSection);
        return sb.toString();
    }

    @Override
    public void reset(){
        set("xaid", "0");
        set("mcc", 0);
        set("mnc", 0);
        set("cl", "0");
        set("cn", 0);
        set("prodid", "0");
        set("ver", 0);
    }

}
