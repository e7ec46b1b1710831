/*
 * Receives the result code of the daily service-activity report and logs it when
 * GlobalFlags.enabled is set. The receiver that created it is kept in a field.
 */
package com.alterel.screensaversdk.report;

import android.util.Log;

import com.alterel.screensaversdk.screensaver.util.GlobalFlags;
import com.cm.kinfoc.base.KInfocBaseListener;

class DailyReportCallback extends KInfocBaseListener {

    final DailyReportReceiver receiver;

    DailyReportCallback(final DailyReportReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onReportResult(int ret) {
        if (GlobalFlags.enabled) {
            Log.d("DailyReportReceiver", "oemboostcharge_act_srv_report ret:" + ret);
        }
    }
}
